/*
 * Lets the signed-in user change their full name, phone number and profile photo. onViewCreated
 * fills the form from the UserSession user, and tapping the image opens a dialog. That dialog
 * requests a permission and then starts a gallery pick or a camera capture. onActivityResult turns
 * the returned image into Base64 JPEG text and passes it to EditProfileViewModel for upload, while
 * saveProfile sends the edited fields. The view model answers through the EditProfileView methods,
 * and the user field is shared by all these paths.
 */
package com.syrovio.genies.ui.editprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.EditProfileBaseBinding;
import com.syrovio.genies.util.FileUtils;
import com.syrovio.genies.util.StringUtil;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EditProfileFragment extends BaseFragment implements EditProfileView {
    private User user;
    private RelativeLayout progressLayout;
    private Bitmap bitmap;
    private Context context;
    /**
     * Set to true once a picked or captured image decodes, and back to false after a successful
     * save.
     */
    private boolean photoChanged = false;
    /**
     * The two request codes let onActivityResult tell a gallery pick (1) from a camera capture
     * (2).
     */
    private final int pickImageRequestCode = 1;
    private final int captureImageRequestCode = 2;
    /**
     * Absolute path of the temp file the camera writes into; after capture it goes to
     * FileUtils.prepareCapturedImage.
     */
    private String photoPath;
    File photoFile;
    /**
     * FileProvider content URI for photoFile: given to the camera as EXTRA_OUTPUT and read back
     * with getBitmap after capture.
     */
    private Uri photoUri;
    /**
     * Both this and disposables are created anew in showPhotoDialog, before any dialog option can
     * reach onPhotoOptionSelected.
     */
    private RxPermissions permissions;
    private CompositeDisposable disposables;
    private EditProfileViewModel viewModel;

    private EditProfileBaseBinding binding;
    /**
     * Base64 text of the latest JPEG; NO_WRAP keeps it on a single line with no line breaks.
     */
    private String encodedImage;

    /**
     * Instantiates a new Edit profile fragment.
     *
     * @param navigator the navigator
     */
    public EditProfileFragment(Navigator navigator) {
        super(navigator);
    }

    /**
     * Open gallery.
     *
     * @param gallery the gallery
     */
    private void openGallery(Boolean gallery) {
        // Runs only when READ_EXTERNAL_STORAGE was granted, so a denial leaves the dialog choice
        // without effect.
        if (gallery) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chosen image comes back in onActivityResult under pickImageRequestCode.
            startActivityForResult(Intent.createChooser(intent, "Select File"), pickImageRequestCode);
        }
    }

    /**
     * On photo option selected.
     *
     * @param options  the options
     * @param res      the res
     * @param dialog   the dialog
     * @param position the position
     */
    private void onPhotoOptionSelected(final CharSequence[] options, final Resources res, final DialogInterface dialog, final int position) {

        // Options are matched by their text, not their index, so these strings must equal the ones
        // showPhotoDialog put in the list.
        if (options[position].equals(res.getString(R.string.take_photo))) {
            disposables.add(permissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> launchCamera(granted)));
        } else if (options[position].equals(res.getString(R.string.choose_from_gallery))) {
            disposables.add(permissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> openGallery(granted)));
        } else if (options[position].equals(res.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }

    /**
     * Edit profile.
     *
     * @param v the v
     */
    private void saveProfile(View v) {
        // Whitespace-only names count as empty and stop the save.
        if (TextUtils.isEmpty(binding.fullNameEdit.getText().toString().trim())) {
            Toast.makeText(context, getString(R.string.full_name_required), Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone is optional, but when given it must be ten digits, optionally preceded by '+',
        // one to three digits and a dash or space. For example, "5551234567" and "+1-5551234567"
        // pass but "55512" fails. The check runs on the untrimmed text, so leading or trailing
        // spaces fail it.
        if (StringUtil.isNotEmpty(binding.phoneEdit.getText().toString()) && !binding.phoneEdit.getText().toString().matches("^(\\+\\d{1,3}[- ]?)?\\d{10}$")) {
            Toast.makeText(context, getString(R.string.error_valid_mobile), Toast.LENGTH_SHORT).show();
            return;
        }

        StringUtils.hideKeyboard(binding.saveButton);

        user.setPhone(binding.phoneEdit.getText().toString().trim());
        Name name = new Name();
        // The single full-name field fills both name variants on Name.
        name.setEnName(binding.fullNameEdit.getText().toString().trim());
        name.setFrName(binding.fullNameEdit.getText().toString().trim());
        user.setName(name);
        // The progress layout stays visible until the view model calls showEditSuccess or
        // showError.
        ViewUtils.showLayout(progressLayout);
        RequestUser requestUser = new RequestUser();
        requestUser.setUser(user);
        // The view model writes this user to UserSession only after the server accepts it.
        viewModel.updateProfile(user.getId(), requestUser);
    }

    /**
     * Launch camera.
     *
     * @param granted whether the camera permission was granted
     * @throws IOException the io exception
     */
    private void launchCamera(Boolean granted) throws IOException {
        if (granted) {
            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (photoCaptureIntent.resolveActivity(context.getPackageManager()) != null) {
                // The second-resolution timestamp plus the random digits createTempFile adds gives
                // a unique img_<timestamp>_<digits>.jpg in the app's external Pictures directory.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String imageFileName = "img_" + timeStamp + "_";
                photoFile = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",         /* suffix */
                        context.getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES
                        )      /* directory */
                );
                photoPath = photoFile.getAbsolutePath();

                if (photoFile != null) {
                    // The authority must match a FileProvider declared for the app. The camera
                    // writes the full image through this URI, and the result intent carries no
                    // image data.
                    photoUri = FileProvider.getUriForFile(context, "com.syrovio.genies.provider", photoFile);
                    photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(photoCaptureIntent, captureImageRequestCode);
                }
            }
        }
    }

    /**
     * Show photo dialog.
     *
     * @param v the v
     */
    private void showPhotoDialog(View v) {
        // Rebuilt on each dialog open so the permission subscriptions added in
        // onPhotoOptionSelected go into a fresh container.
        permissions = new RxPermissions(getActivity());
        disposables = new CompositeDisposable();

        final Resources res = requireContext().getResources();
        final CharSequence[] options = {res.getString(R.string.take_photo),
                res.getString(R.string.choose_from_gallery),
                res.getString(R.string.cancel)};
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(res.getString(R.string.add_photo));
        adb.setItems(options, (dialog, position) -> onPhotoOptionSelected(options, res, dialog, position));
        adb.show();
    }

    /**
     * Gets file name.
     *
     * @param url the url
     * @return the file name
     */
    private static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        // Keeps the text after the last '/'. For example, "a/b/pic.jpg" gives "pic.jpg"; with no
        // '/', lastIndexOf is -1 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * On cancel clicked.
     *
     * @param v the vi
     */
    private void onCancelClicked(View v) {
        StringUtils.hideKeyboard(binding.saveButton);
        navigator.goBack();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        // The view model is scoped to this fragment, and setView gives it the EditProfileView
        // callbacks it reports to.
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);
        viewModel.setView(this);
        // Only click handlers are wired here; the form is filled in onViewCreated.
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.profileImage.setOnClickListener(this::showPhotoDialog);
        binding.saveButton.setOnClickListener(this::saveProfile);
        return binding.getRoot();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and captures fall through with nothing shown.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                if (data != null) {
                    try {
                        Uri filePath = data.getData();
                        // Decodes the picked content URI; an unreadable source throws IOException
                        // and shows the invalid-image snackbar.
                        bitmap = MediaStore.Images.Media.getBitmap(context.getApplicationContext().getContentResolver(), filePath);
                        if (bitmap != null) {
                            photoChanged = true;
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Quality 100 re-encodes the full bitmap, and Base64 adds about a
                            // third. For example, a 3 MB JPEG becomes roughly 4 MB of text.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            byte[] imageBytes = byteArrayOutputStream.toByteArray();

                            encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

                            ViewUtils.showLayout(progressLayout);
                            // The old file name, cut from the current profile URL, goes with the
                            // upload; it is null when the user has no profile path.
                            viewModel.uploadProfileImage(encodedImage, getFileName(user.getProfilePath()), user);

                        } else {
                            ViewUtils.showErrorSnackbar(binding.profileImage, requireContext().getResources().getString(R.string.select_valid_image));
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ViewUtils.showErrorSnackbar(binding.profileImage, requireContext().getResources().getString(R.string.select_valid_image));
                    }
                }
            } else if (requestCode == captureImageRequestCode) {
                // Runs on the captured file before the bitmap is read back through photoUri.
                FileUtils.prepareCapturedImage(photoPath);
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getApplicationContext().getContentResolver(), photoUri);
                    if (bitmap != null) {
                        photoChanged = true;
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] imageBytes = byteArrayOutputStream.toByteArray();

                        encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                        ViewUtils.showLayout(progressLayout);
                        viewModel.uploadProfileImage(encodedImage, getFileName(user.getProfilePath()), user);
                    } else {
                        ViewUtils.showErrorSnackbar(binding.profileImage, requireContext().getResources().getString(R.string.select_valid_image));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ViewUtils.showErrorSnackbar(binding.profileImage, requireContext().getResources().getString(R.string.select_valid_image));
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Toasts, the dialog builder, FileProvider and content resolver calls made from
        // callbacks.
        this.context = context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = view.findViewById(R.id.progressLayout);
        // When the session has no user, the form stays empty.
        user = UserSession.getUser();
        if (user != null) {
            // The image is loaded only when the profile path is non-null and non-empty; otherwise
            // the layout's default image stays.
            if (user.getProfilePath() != null && !user.getProfilePath().isEmpty()) {
                ((GlideRequests) Glide.with(this)).load(user.getProfilePath()).into(binding.profileImage);
            }

            binding.emailText.setText(user.getEmail());
            binding.phoneEdit.setText(user.getPhone());
            binding.fullNameEdit.setText(StringUtils.getDisplayName(user.getName()));

            String fullName = StringUtils.getDisplayName(user.getName());
            binding.profileNameText.setText(fullName);
        }
    }

    @Override
    public final void showProfileImage(String imagePath) {
        // The new image URL is saved to the session at once, before the view model's follow-up
        // profile update finishes.
        user.setProfilePath(imagePath);
        UserSession.saveUser(user);
        // A spinner placeholder, 5px stroke and 30px radius, shows while Glide fetches the
        // uploaded image.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        ((GlideRequests) Glide.with(this))
                .load(imagePath)
                .placeholder(circularProgressDrawable)
                .into(binding.profileImage);
    }

    @Override
    public final void showError(String message) {
        // Reloads user from the session, so later edits start from the last stored copy.
        user = UserSession.getUser();
        ViewUtils.hideLayout(progressLayout);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showEditSuccess() {
        ViewUtils.hideLayout(progressLayout);
        photoChanged = false;
        // The header name follows the edit field only after the server accepts the change.
        binding.profileNameText.setText(binding.fullNameEdit.getText().toString().trim());
        Toast.makeText(context, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
    }
}
