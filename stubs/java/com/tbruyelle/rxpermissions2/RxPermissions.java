// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions), which the registry does not serve.
// Only the members the app calls: request(String...) answers true when every permission is granted.
// It asks the platform directly and adds no fragment to the activity; after the system prompt the
// activity resumes and the answer is read from the platform permission state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = missing(permissions);
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // Adding the observer replays the events up to the current state; only a resume after
            // the request (the prompt closing) counts.
            final boolean[] asked = {false};
            LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (asked[0] && event == Lifecycle.Event.ON_RESUME) {
                        source.getLifecycle().removeObserver(this);
                        emitter.onNext(missing(permissions).isEmpty());
                        emitter.onComplete();
                    }
                }
            };
            activity.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> activity.getLifecycle().removeObserver(observer));
            asked[0] = true;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        });
    }

    private List<String> missing(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
