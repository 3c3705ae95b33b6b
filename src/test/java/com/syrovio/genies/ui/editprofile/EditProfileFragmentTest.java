/*
 * Tests the profile editing screen for a signed-in user inside the landing activity. Each change
 * is checked against what the backend returns on a fresh sign-in, not only against the local
 * session. Every test resets the backend and session, opens the screen through the activity's
 * router and keeps its view. Answers that arrive after a request are polled with await, while
 * checks made before any request, such as phone validation, are asserted at once.
 */
package com.syrovio.genies.ui.editprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import backend.BackendServer;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Data;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.callbackErrors;
import static com.syrovio.genies.ui.AccountScreens.settle;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileFragmentTest {
    private LandingActivity activity;
    private View screen;
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.reset();
        // The session has to hold the user before the activity is built, because the name field is
        // expected to be filled in when the screen opens.
        signInAlice();
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.navigate("edit_profile", "", null);
        // Idling runs the pending fragment transaction; without it the tag lookup below finds no
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getSupportFragmentManager().findFragmentByTag("edit_profile").getView();
    }

    /**
     * Signs in again through the API and blocks for the reply, so the data is what the server
     * stores now rather than the local copy. Each call makes a new request.
     */
    private static Data aliceOnServer() {
        User alice = new User();
        alice.setEmail("alice@example.com");
        alice.setPassword("Secret123");
        return App.getApiService().signIn(alice).blockingGet().getData();
    }

    /**
     * True when the newest toast shows this string resource. With no toast yet the text is null
     * and the comparison is false, which lets await poll it.
     */
    private static boolean toast(Activity activity, int message) {
        return activity.getString(message).equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the profile picture to raise the photo dialog and clicks the list entry at this
     * position. The tests use 0 for the camera and 1 for the gallery; idling lets the click start
     * its intent.
     */
    private void choosePhotoOption(int option) {
        screen.findViewById(R.id.profileImage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes a 40 by 30 solid blue picture as a JPEG at quality 90; real encoding needs the
     * native graphics mode set on the class.
     */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void saveProfile() {
        EditText name = screen.findViewById(R.id.edtFullName);
        EditText phone = screen.findViewById(R.id.edtMobileNumber);
        assertEquals("Alice Martin", name.getText().toString());
        name.setText("Alice Dupont");
        phone.setText("12345");
        screen.findViewById(R.id.btnSubmit).performClick();
        // Five digits fail validation. The error toast is checked without waiting, so it must be
        // raised before any request goes out.
        assertTrue(toast(activity, R.string.error_valid_mobile));

        phone.setText("0612345678");
        screen.findViewById(R.id.btnSubmit).performClick();
        // Ten digits pass, and the success toast comes only after the server answers. Then the
        // server copy and the session must both hold the new values.
        await(() -> toast(activity, R.string.edit_success));
        assertEquals("Alice Dupont", aliceOnServer().getName().getEnName());
        assertEquals("0612345678", aliceOnServer().getPhone());
        assertEquals("Alice Dupont", UserSession.getUser().getName().getEnName());
    }

    @Test
    public void leavingBeforeTheSaveIsAnsweredRaisesNothing() {
        List<Throwable> errors = callbackErrors();
        // The save click and the back press both run while this thread holds the server object's
        // monitor. Settle then lets the pending work finish, and any error that reaches the
        // callback handlers would land in errors, which must stay empty.
        synchronized (server) {
            screen.findViewById(R.id.btnSubmit).performClick();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        assertEquals(List.of(), errors);
    }

    @Test
    public void photoFromGallery() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(activity.getCacheDir(), "picture.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg());
        }

        choosePhotoOption(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The result goes back on the same chooser intent that was started, so the screen can
        // match it to its request. The upload must then leave a profile path under uploads/ on
        // both the server and the session.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> toast(activity, R.string.edit_success));
        assertTrue(aliceOnServer().getProfilePath().contains("uploads/"));
        assertEquals(aliceOnServer().getProfilePath(), UserSession.getUser().getProfilePath());
    }

    @Test
    public void photoFromCamera() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the capture action so the camera intent resolves on the test
        // device.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        choosePhotoOption(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The screen chooses where the camera writes. Writing the JPEG to that URI plays the
        // camera's part, and the result carries no data because the picture is already there.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(jpeg());
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        await(() -> toast(activity, R.string.edit_success));
        assertTrue(aliceOnServer().getProfilePath().contains("uploads/"));
    }
}
