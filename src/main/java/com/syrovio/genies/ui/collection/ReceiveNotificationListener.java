/*
 * Sends each change of the notification switch to the server: a User holding only the new flag is
 * wrapped in a RequestUser and put under the fragment's user id, which must be non-null, with the
 * progress layout shown until ReceiveNotificationCallback hides it. The request runs on the io
 * scheduler and its result arrives on the main thread, where the callback saves the flag or sets
 * the switch back.
 */
package com.syrovio.genies.ui.collection;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ReceiveNotificationListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-private so the callback can reach the fragment's progress layout and user and the
     * switch.
     */
    final ProfileFragment profileFragment;
    final Switch notificationSwitch;

    ReceiveNotificationListener(ProfileFragment profileFragment, Switch notificationSwitch) {
        this.profileFragment = profileFragment;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        User user = new User();
        user.setReceive_notification(b);
        RequestUser requestUser = new RequestUser();
        requestUser.setUser(user);
        ViewUtils.showLayout(profileFragment.progressLayout);
        App.getApiService()
                .putProfileData(profileFragment.user.getId(), requestUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReceiveNotificationCallback(this));
    }
}
