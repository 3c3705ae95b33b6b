package com.syrovio.genies.ui.user_guide;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.f;
import androidx.fragment.app.d;
import androidx.fragment.app.p;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ImageFrameOverlayBindingBase;
import com.syrovio.genies.ui.BaseActivity;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_guide.language.LanguageSelectionFragment;
import com.syrovio.genies.ui.user_guide.slides.GuideSlidesFragment;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.e_2;

/**
 * First-run flow: registers the device, shows language selection then the guide slides, and opens
 * the landing screen once registration has succeeded.
 */
public class UserGuideActivity extends BaseActivity implements
        GuideView,
        GuidePresenter.DeviceRegisteredListener {

    private ImageFrameOverlayBindingBase binding;

    /**
     * Set only by onDeviceRegistered; until then Next and Done retry registration instead of
     * leaving.
     */
    private boolean registered;
    private GuidePresenter presenter;

    public static void start(Context context) {
        ViewUtils.openActivity(context, UserGuideActivity.class );
    }

    public enum GuideStep {
        LANGUAGE_SELECTION {
            @Override
            public d createFragment() {
                return LanguageSelectionFragment.newInstance();
            }
        },
        USER_GUIDE {
            @Override
            public d createFragment() {
                return GuideSlidesFragment.newInstance();
            }
        };

        public abstract d createFragment();
    }

    @Override
    public void onNext() {
        // Leaving needs a server user id; without one a new registration request is sent and the
        // user must press again.
        if(registered) {
            LandingActivity.start(this);
            finish();
        } else {
            Toast.makeText(this, "User ID not found please wait and try to next the step", Toast.LENGTH_SHORT).show();
            presenter.registerDevice(this);
        }
    }

    @Override
    public void showUserGuide() {
        showStep(UserGuideActivity.GuideStep.USER_GUIDE.ordinal());
    }

    public interface GuideViewProvider {
        void setGuideView(GuideView guideView);
    }

    /**
     * Both branches replace the innerContainer content; only the tag differs, set to the
     * fragment's class name.
     */
    private void showFragment(d fragment) {
        p transaction;
        if (fragment instanceof LanguageSelectionFragment) {
            transaction = h().a();
            transaction.b(R.id.innerContainer, fragment,
                    LanguageSelectionFragment.class.getName());
        } else {
            transaction = h().a();
            transaction.b(R.id.innerContainer, fragment,
                    GuideSlidesFragment.class.getName());
        }
        transaction.c();
    }

    /**
     * Same rule as onNext: the landing screen opens only after registration.
     */
    @Override
    public void onDone() {
        if(registered) {
            LandingActivity.start(this);
            finish();
        } else {
            Toast.makeText(this, "User ID not found please wait and try to next the step", Toast.LENGTH_SHORT).show();
            presenter.registerDevice(this);
        }
    }

    private static void onPermissionResult(Boolean aBoolean) {

    }

    @Override
    public void onDeviceRegistered() {
        this.registered =  true;
    }

    private com.c.a.b_2 permissionRequester;
    private void showStep(int step) {
        // The step index must be a valid GuideStep ordinal, otherwise values() throws.
        GuideStep stepType = GuideStep.values()[step];
        d stepFragment = stepType.createFragment();
        showFragment(stepFragment);

        ((GuideViewProvider) stepFragment).setGuideView(this);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f.a(this, R.layout.activity_user_guide);
        presenter = new GuidePresenter(this);
        // Registration starts immediately so it has usually finished before the user reaches Next
        // or Done.
        presenter.registerDevice(this);
        ((GlideRequests) e_2.a(this))
                .a(Integer.valueOf(R.drawable.background_video))
                .a(binding.imageView);
        showStep(GuideStep.LANGUAGE_SELECTION.ordinal());
        // The permission result is passed to onPermissionResult, which does nothing with it, so
        // the flow continues whether or not permissions are granted.
        permissionRequester = new com.c.a.b_2(this);
          this.permissionRequester.a(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).a((io.b.d.d<Boolean>) aBoolean -> {
                onPermissionResult(aBoolean);
        });
    }
}
