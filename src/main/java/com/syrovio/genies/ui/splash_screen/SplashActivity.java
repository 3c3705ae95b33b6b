package com.syrovio.genies.ui.splash_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.ui.BaseActivity;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_guide.UserGuideActivity;
import com.syrovio.genies.ui.validation.ValidationActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    private void navigateNext() {
        // The user guide is shown until "user_guide_seen_status" is stored as true; after that,
        // the landing screen opens directly.
        if (!App.getPreferences().getBoolean("user_guide_seen_status", false)) {
            UserGuideActivity.start(this);
        } else {
            LandingActivity.start(this);
        }
        // Finishing means Back does not return to the splash screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        Uri data = getIntent().getData();
        // A launch that carries URI data skips the delay and the guide check, and the data is
        // passed unchanged to ValidationActivity.
        if (data != null) {
            Intent intent = new Intent(this, ValidationActivity.class);
            intent.setData(data);
            startActivity(intent);
            finish();
        } else {
            // Waits on a scheduler, then opens the next screen
            TimeUnit unit = TimeUnit.SECONDS;
            // The completion of the delayed source is the only callback that does anything; the
            // others are left empty.
            // Registering the observer in disposables lets the pending delay be disposed with the
            // activity rather than navigating later.
            disposables.add(Completable.complete().delay(2, unit, AndroidSchedulers.mainThread())
                    .subscribe(this::navigateNext));
        }
    }
}
