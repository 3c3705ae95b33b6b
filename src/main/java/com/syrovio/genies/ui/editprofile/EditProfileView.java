package com.syrovio.genies.ui.editprofile;

/**
 * Callbacks from EditProfileViewModel. Each of them must hide any progress indicator the fragment
 * showed.
 */
public interface EditProfileView {

    /**
     * Show profile image.
     *
     * @param imagePath the image path
     */
    void showProfileImage(String imagePath);

    /**
     * Show error.
     *
     * @param message the message
     */
    void showError(String message);

    /**
     * Show edit success message.
     */
    void showEditSuccess();
}
