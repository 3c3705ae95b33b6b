/*
 * Hosts the sign-in, sign-up and forgot-password fragments in one container over a background
 * image, and acts as the navigator those fragments call. Each show method turns a Screen constant
 * into its ordinal. showScreen maps the ordinal back to a constant, builds a new fragment, swaps
 * it in and then hands it this activity as navigator. Sign-up and forgot-password are pushed on
 * the back stack, while sign-in pops one entry and replaces without being stacked.
 */
package com.syrovio.genies.ui.user_auth;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ImageFrameBindingBase;
import com.syrovio.genies.ui.BaseActivity;
import com.syrovio.genies.ui.user_auth.forgot_password.ForgotPasswordFragment;
import com.syrovio.genies.ui.user_auth.signin.SignInFragment;
import com.syrovio.genies.ui.user_auth.signup.SignUpFragment;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;

public class UserAuthActivity extends BaseActivity implements UserAuthNavigator {

    private ImageFrameBindingBase binding;
    /**
     * True only during the first showSignIn from onCreate, so that call skips popBackStack while
     * the stack is still empty.
     */
    private boolean firstLoad = true;

    public static void start(Context context) {
        ViewUtils.openActivity(context, UserAuthActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_auth);
        ((GlideRequests) Glide.with(this))
                .load(R.drawable.background_video)
                .into(binding.imageView);
        showSignIn();
        firstLoad = false;
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction;
        if (fragment instanceof SignUpFragment) {
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.innerContainer, fragment, SignUpFragment.class.getName())
                    .addToBackStack(null);
        } else if (fragment instanceof SignInFragment) {
            // Pops the entry added by the last sign-up or forgot-password push. For example,
            // sign-in, then forgot-password, then sign-in leaves no stacked entry, so back does
            // not return to the forgot screen.
            if (!firstLoad) {
                getSupportFragmentManager().popBackStack();
            }
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.innerContainer, fragment, SignInFragment.class.getName());

        } else {
            // Any fragment other than sign-up or sign-in lands here. Through Screen that is only
            // the forgot-password fragment, which is tagged and stacked like sign-up.
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.innerContainer, fragment, ForgotPasswordFragment.class.getName())
                    .addToBackStack(null);

        }
        transaction.commit();
    }

    @Override
    public final void showSignIn() {
        showScreen(Screen.SIGN_IN.ordinal());
    }

    @Override
    public final void showForgotPassword() {
        showScreen(Screen.FORGOT_PASSWORD.ordinal());
    }

    @Override
    public final void showSignUp() {
        showScreen(Screen.SIGN_UP.ordinal());
    }

    private void showScreen(int ordinalScreen) {
        // Ordinals follow declaration order, so FORGOT_PASSWORD is 0, SIGN_IN 1 and SIGN_UP 2;
        // showSignUp passes 2 and gets a new SignUpFragment.
        Fragment fragment = Screen.values()[ordinalScreen].createFragment();
        // The navigator is set after the transaction is committed. Every fragment a Screen creates
        // must implement NavigatorAware, or the cast on the next line throws ClassCastException.
        replaceFragment(fragment);
        ((NavigatorAware) fragment).setNavigator(this);
    }

    public interface NavigatorAware {
        void setNavigator(UserAuthNavigator navigator);
    }

    public enum Screen {
        FORGOT_PASSWORD {
            @Override
            public Fragment createFragment() {
                return ForgotPasswordFragment.newInstance();
            }
        },
        SIGN_IN {
            @Override
            public Fragment createFragment() {
                return SignInFragment.newInstance();
            }
        },
        SIGN_UP {
            @Override
            public Fragment createFragment() {
                return SignUpFragment.newInstance();
            }
        };

        abstract public Fragment createFragment();
    }
}
