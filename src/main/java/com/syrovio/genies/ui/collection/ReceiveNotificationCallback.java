package com.syrovio.genies.ui.collection;

import androidx.annotation.NonNull;

import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Updates the cached and stored user from the server reply, or rolls the switch back when the
 * request fails.
 */
final class ReceiveNotificationCallback implements SingleObserver<GenericAPIResponse> {
    private final ReceiveNotificationListener listener;

    ReceiveNotificationCallback(ReceiveNotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onSuccess(@NonNull GenericAPIResponse genericAPIResponse) {
        ViewUtils.hideLayout(listener.profileFragment.progressLayout);
        // The server's value is stored, not the switch's, so the saved setting follows the reply.
        listener.profileFragment.user.setReceive_notification(
                genericAPIResponse.getData().getReceive_notification());
        UserSession.saveUser(listener.profileFragment.user);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ViewUtils.hideLayout(listener.profileFragment.progressLayout);
        // Setting the switch back triggers the change listener again and sends one more request,
        // this time with the old value.
        // So the listener is taken off while the switch is set back.
        listener.notificationSwitch.setOnCheckedChangeListener(null);
        listener.notificationSwitch.setChecked(listener.profileFragment.user.receive_notification);
        listener.notificationSwitch.setOnCheckedChangeListener(listener);
    }
}
