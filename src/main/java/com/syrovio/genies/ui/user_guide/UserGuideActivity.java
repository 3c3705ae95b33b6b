/*
 * Hosts the first-run guide: on creation it starts device registration, loads a background image,
 * shows the language-selection step and requests runtime permissions. Steps are fragments built
 * from GuideStep, each given this activity as its GuideView so it can call onNext, showUserGuide
 * or onDone. Leaving for LandingActivity depends on the registered flag, which only
 * onDeviceRegistered sets; until then every attempt shows a toast and starts registration again.
 */
package com.syrovio.genies.ui.user_guide;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ImageFrameOverlayBindingBase;
import com.syrovio.genies.ui.BaseActivity;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_guide.language.LanguageSelectionFragment;
import com.syrovio.genies.ui.user_guide.slides.GuideSlidesFragment;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UserGuideActivity extends BaseActivity implements
        GuideView,
        GuidePresenter.DeviceRegisteredListener {

    private ImageFrameOverlayBindingBase binding;

    /**
     * Stays false until GuidePresenter reports a successful registration.
     */
    private boolean registered;
    private GuidePresenter presenter;

    public static void start(Context context) {
        ViewUtils.openActivity(context, UserGuideActivity.class );
    }

    /**
     * showStep maps an ordinal back to a constant through values(), so the constant order defines
     * the step numbers: 0 is language selection and 1 is the slides.
     */
    public enum GuideStep {
        LANGUAGE_SELECTION {
            @Override
            public Fragment createFragment() {
                return LanguageSelectionFragment.newInstance();
            }
        },
        USER_GUIDE {
            @Override
            public Fragment createFragment() {
                return GuideSlidesFragment.newInstance();
            }
        };

        public abstract Fragment createFragment();
    }

    @Override
    public void onNext() {
        // On the unregistered path the user stays on the guide; a later tap succeeds only once a
        // retried registration has completed.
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
     * The tag depends on type: a LanguageSelectionFragment is tagged with its own class name, and
     * any other fragment with GuideSlidesFragment's name. replace removes whichever step fragment
     * was shown before.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction;
        if (fragment instanceof LanguageSelectionFragment) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.innerContainer, fragment,
                    LanguageSelectionFragment.class.getName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.innerContainer, fragment,
                    GuideSlidesFragment.class.getName());
        }
        transaction.commit();
    }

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

    private RxPermissions permissionRequester;
    private void showStep(int step) {
        // Only 0 and 1 are valid here; any other value throws ArrayIndexOutOfBoundsException.
        GuideStep stepType = GuideStep.values()[step];
        // Every fragment a GuideStep creates must implement GuideViewProvider, or the cast below
        // throws ClassCastException. The view is handed over after commit, which is carried out
        // later rather than immediately.
        Fragment stepFragment = stepType.createFragment();
        showFragment(stepFragment);

        ((GuideViewProvider) stepFragment).setGuideView(this);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_guide);
        presenter = new GuidePresenter(this);
        // Registration starts at once so that it can finish while the user is still going through
        // the steps.
        presenter.registerDevice(this);
        ((GlideRequests) Glide.with(this))
                .load(Integer.valueOf(R.drawable.background_video))
                .into(binding.imageView);
        showStep(GuideStep.LANGUAGE_SELECTION.ordinal());
        permissionRequester = new RxPermissions(this);
          // RxPermissions asks for all five permissions together and emits a single boolean that
          // is true only when every one is granted.
          this.permissionRequester.request(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(aBoolean -> {
                onPermissionResult(aBoolean);
        });
    }
}
