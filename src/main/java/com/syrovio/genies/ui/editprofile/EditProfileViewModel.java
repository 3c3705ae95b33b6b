package com.syrovio.genies.ui.editprofile;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.UploadFile;
import com.syrovio.genies.apis.request.UploadFileRequest;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.util.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the profile API calls and sends the outcome to the attached view. All failures go through
 * the shared error handler, which calls back into ErrorMsg or ErrorObject.
 */
public class EditProfileViewModel extends BasePresenter<EditProfileView> implements GenericRetrofitErrorHandler.IErrorCallback {

    private GenericRetrofitErrorHandler errorHandler;

    public EditProfileViewModel() {
        errorHandler = new GenericRetrofitErrorHandler(this);
    }

    @Override
    public void ErrorMsg(String msg) {
        // view.get() is not null-checked here, unlike the upload success path.
        // Both onError paths check it before they call the error handler.
        view.get().showError(msg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse genericAPIErrorResponse) {
        view.get().showError(genericAPIErrorResponse.getResponseMessage());
    }

    @Override
    protected void onCleared() {
        // The screen is destroyed: answers still to come find no view.
        view.clear();
    }

    /**
     * Update profile.
     *
     * @param userId  the user id
     * @param request the request
     */
    public final void updateProfile(String userId, final RequestUser request) {
        App.getApiService().putProfileData(userId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<GenericAPIResponse>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                    }

                    @Override
                    public final void onSuccess(GenericAPIResponse response) {
                        // The request's user is saved to the session only on success, so a failed
                        // save leaves the stored profile unchanged.
                        // A password reset sends a user without a name, which must not replace the session user.
                        if (request.getUser().getName() != null)
                            UserSession.saveUser(request.getUser());
                        if (view.get() != null)
                            view.get().showEditSuccess();
                    }

                    @Override
                    public final void onError(Throwable e) {
                        if (view.get() != null)
                            errorHandler.handle(e);
                    }
                });
    }

    /**
     * Upload profile image.
     *
     * @param image       the image
     * @param oldImageUrl the old image url
     * @param user        the user
     */
    public final void uploadProfileImage(String image, String oldImageUrl, final User user) {
        // Adds the JPEG data-URI header. The caller must pass bare Base64 without line breaks.
        String imageStr = "data:image/jpeg;base64," + image;

        UploadFileRequest imageRequest = new UploadFileRequest();
        UploadFile uploadFile = new UploadFile();
        uploadFile.setOldImageName(oldImageUrl);
        imageRequest.setUploadFile(uploadFile);
        uploadFile.setFileData(imageStr);

        App.getApiService().uploadFile(imageRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<GenericAPIResponse>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                    }

                    @Override
                    public final void onSuccess(GenericAPIResponse response) {

                        if (view.get() != null) {
                            // The screen may be gone by the time the upload finishes, so it is
                            // only refreshed if still attached.
                            view.get().showProfileImage(response.getData().getOriPath());

                        }
                        RequestUser requestUser = new RequestUser();

                        user.setProfilePath(response.getData().getOriPath());

                        requestUser.setUser(user);

                        // After a successful upload, the new path is written to the profile, so
                        // one photo change costs two requests.
                        updateProfile(user.getId(), requestUser);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        if (view.get() != null)
                            errorHandler.handle(e);
                    }
                });
    }
}
