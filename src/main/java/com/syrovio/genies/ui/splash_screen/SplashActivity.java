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

import io.b.b_2;
import io.b.d.d;
import io.b.e.e.a.c_2;
import io.b.k;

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
            b_2 source = b_2.a();
            TimeUnit unit = TimeUnit.SECONDS;
            k scheduler = io.b.h.a_2.a();
            io.b.e.b.b_2.a(unit, "unit is null");
            io.b.e.b.b_2.a(scheduler, "scheduler is null");
            b_2 delayed = io.b.g.a_2.a(new io.b.e.e.a.a_2(source, unit, scheduler));
            // The completion of the delayed source is the only callback that does anything; the
            // others are left empty.
            io.b.d.a_2 onComplete = this::navigateNext;
            d onSubscribe = io.b.e.b.a_2.b();
            d onError = io.b.e.b.a_2.b();
            io.b.d.a_2 onTerminate = io.b.e.b.a_2.c;
            io.b.d.a_2 onDispose = io.b.e.b.a_2.c;
            io.b.e.b.b_2.a(onSubscribe, "onSubscribe is null");
            io.b.e.b.b_2.a(onError, "onError is null");
            io.b.e.b.b_2.a(onComplete, "onComplete is null");
            io.b.e.b.b_2.a(onTerminate, "onTerminate is null");
            io.b.e.b.b_2.a(onTerminate, "onAfterTerminate is null");
            io.b.e.b.b_2.a(onDispose, "onDispose is null");
            b_2 observed = io.b.g.a_2.a(new c_2(delayed, onSubscribe, onError, onComplete, onTerminate, onTerminate, onDispose));
            io.b.e.d.b_2 observer = new io.b.e.d.b_2();
            observed.a(observer);
            // Registering the observer in disposables lets the pending delay be disposed with the
            // activity rather than navigating later.
            disposables.a(observer);
        }
    }
}
