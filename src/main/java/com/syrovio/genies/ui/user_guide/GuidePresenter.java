/*
 * Registers this device's id with the server and, on success, saves a placeholder user built from
 * the response into UserSession before notifying the listener. The listener passed to the
 * constructor is the only state, and UserGuideActivity supplies itself. onError does nothing, so
 * after a failure the listener is simply not called; the activity retries by calling
 * registerDevice again from onNext or onDone.
 */
package com.syrovio.genies.ui.user_guide;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class GuidePresenter {

    DeviceRegisteredListener view;

    interface DeviceRegisteredListener {
        void onDeviceRegistered();
    }

    public GuidePresenter(DeviceRegisteredListener view) {
        this.view = view;
    }

    public void registerDevice(Context context) {
        RequestUser requestUser = new RequestUser();
        User loggedInUser = new User();
        // The request carries only the device id from StringUtils.getDeviceId.
        loggedInUser.setMobileId(StringUtils.getDeviceId(context));
        requestUser.setUser(loggedInUser);

        // The request runs on the io scheduler while callbacks are delivered on the main thread,
        // so the listener can update UI state directly.
        App.getApiService().sendDeviceID(requestUser).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Object result) {
                GenericAPIResponse response = (GenericAPIResponse) result;
                User loggedInUser = new User();
                // Only the id comes from the server as is; email and phone are blank and both name
                // variants are "Profile".
                loggedInUser.setId(response.getData().getId());
                loggedInUser.setEmail("");
                Name name = new Name();
                name.setEnName("Profile");
                name.setFrName("Profile");
                loggedInUser.setName(name);
                loggedInUser.setPhone("");
                // Missing fields fall back to false and an empty path, so the saved user never
                // holds null for these two.
                loggedInUser.setReceive_notification(response.getData().getReceive_notification() != null ? response.getData().getReceive_notification() : false);
                loggedInUser.setProfilePath(response.getData().getProfilePath() != null ? response.getData().getProfilePath() : "");
                UserSession.saveUser(loggedInUser);
                view.onDeviceRegistered();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
