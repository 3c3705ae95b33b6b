package com.syrovio.genies.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account screens' tests. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Runs the main looper until the condition holds: REST answers come back from the io thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Collects what REST callbacks throw on the main thread, which the app's handler would only log. */
    public static List<Throwable> callbackErrors() {
        List<Throwable> errors = new ArrayList<>();
        // Replaces the global RxJava error handler, so every later error lands in this list until
        // another handler is set.
        RxJavaPlugins.setErrorHandler(errors::add);
        return errors;
    }

    /** Runs the main looper for a second, so that answers still on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // Polls until one second has passed, draining the looper on every pass.
        await(() -> System.currentTimeMillis() > end);
    }

    /** Text of the newest snackbar on the screen, or null. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return lastSnackbar(activity.getWindow().getDecorView());
    }

    private static String lastSnackbar(View view) {
        // Keeps the last match in traversal order, so of several snackbars the one added latest
        // wins.
        String found = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inChild = lastSnackbar(((ViewGroup) view).getChildAt(i));
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Signs the seeded user Alice in on this device, as the sign-in screen leaves the session. */
    public static User signInAlice() {
        User user = new User();
        user.setId("5f30cc000000000000000001");
        Name name = new Name();
        name.setEnName("Alice Martin");
        name.setFrName("Alice Martin");
        user.setName(name);
        user.setEmail("alice@example.com");
        // Empty strings, not nulls, as the sign-in screen leaves them.
        user.setPhone("");
        user.setProfilePath("");
        UserSession.saveUser(user);
        // The session counts as signed in only once this flag is set after the user is saved.
        UserSession.setLoginStatus(true);
        return user;
    }
}
