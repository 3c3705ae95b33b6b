/*
 * Runs photo scans and QR scans against the backend prepared by TestBackend.reset, and checks the
 * art details screen they open. Other tests cover late answers, refused permissions, drawing the
 * scan frame and recycled adapter rows. Each test writes a saved user holding only an id before
 * the landing activity is built. A photo scan is steered by the fotoapparat.picture system
 * property, which names the picture the camera is given, while a QR scan calls the scanner
 * fragment's handleResult directly. Undelivered errors are caught by pointing the RxJava error
 * handler at a list, and both the property and the handler are reset after each test.
 */
package com.syrovio.genies.ui.landing_page.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.matchArt.Exhibition;
import com.syrovio.genies.apis.response.matchArt.Owner;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsFragment;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsPresenter;
import com.syrovio.genies.ui.landing_page.scan.art_details.ExhibitionAdapter;
import com.syrovio.genies.ui.landing_page.scan.art_details.OwnerAdapter;
import com.syrovio.genies.ui.landing_page.scan.artist.ArtistDetailsFragment;
import com.syrovio.genies.ui.landing_page.scan.qrcode.QrCodeScannerFragment;
import com.syrovio.genies.ui.landing_page.scan.youtube.MyYouTubeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrovio.genies.ui.AccountScreens.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photo and QR scans against the replacement server, and the art details screen they open. Real
 * pixels, so the camera saves real JPEGs of the pictures it is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /**
     * Id of the art that the QR tests scan; scanQr(ART) opens its details.
     */
    private static final String ART = "5f60ff000000000000000001";
    private LandingActivity landing;

    @Before
    public void setUp() {
        TestBackend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.getPreferences().edit().putString("user_data", "{\"_id\":\"5f30cc000000000000000001\"}").commit();
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("fotoapparat.picture");
        // The error handler set by crashesWithin is global to RxJava, so it must not outlive the
        // test.
        RxJavaPlugins.reset();
    }

    /** Errors that reached no observer, as a crash would, while the main looper runs for a second. */
    private static List<Throwable> crashesWithin(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The steps run first. Await then keeps the main looper going until a full second of wall
        // time has passed, which gives late answers time to arrive and fail.
        steps.run();
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        return crashes;
    }

    private Fragment screen(String name) {
        return landing.getSupportFragmentManager().findFragmentByTag(name);
    }

    private ArtDetailsFragment scanQr(String text) {
        // The QR button replaces the scan root and idling commits that, so the root tagged
        // fragment is the scanner by the time the result is handed to it.
        landing.findViewById(R.id.btnQr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QrCodeScannerFragment) screen("fragment")).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Waits until the details screen exists and its name field has text, that is, until the
        // art request has answered.
        await(() -> screen("art_details") != null && ((TextView) landing.findViewById(R.id.artName)).length() > 0);
        return (ArtDetailsFragment) screen("art_details");
    }

    /** Photographs this picture (the camera saves it as a JPEG) and gives the name of the art it opens. */
    private String artOfPhoto(String picture) {
        // The picture is looked up under the backend's images folder.
        System.setProperty("fotoapparat.picture", "stubs/backend/images/" + picture);
        landing.findViewById(R.id.capture).performClick();
        await(() -> screen("art_details") != null && ((TextView) landing.findViewById(R.id.artName)).length() > 0);
        return ((TextView) landing.findViewById(R.id.artName)).getText().toString();
    }

    @Test
    public void photosOfTwoArtsOpenTheirOwnDetails() {
        assertEquals("Lantern 1", artOfPhoto("lantern_1.png"));
        // Going back must remove the first details screen before the second photo. Otherwise the
        // wait in artOfPhoto would pass at once on the old screen and its old name.
        screen("art_details").getView().findViewById(R.id.imgBack).performClick();
        await(() -> screen("art_details") == null);
        assertEquals("Mist 3", artOfPhoto("mist_3.png"));
    }

    @Test
    public void unknownPictureBringsTheCaptureButtonBack() {
        View capture = landing.findViewById(R.id.capture);
        // The button hides as soon as it is tapped and must come back once the scan finds no art,
        // with the scan root still in place.
        capture.performClick();
        assertEquals(View.GONE, capture.getVisibility());
        await(() -> capture.getVisibility() == View.VISIBLE);
        assertTrue(screen("fragment") instanceof ScanFragment);
        assertNull(screen("art_details"));
    }

    @Test
    public void qrTextOpensTheArt() {
        assertEquals(ART, scanQr(ART).artDetails.getId());
    }

    @Test
    public void unknownQrTextToastsAndKeepsScanning() {
        landing.findViewById(R.id.btnQr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QrCodeScannerFragment) screen("fragment")).handleResult(new Result("not-an-art", null, null, BarcodeFormat.QR_CODE));
        // A text that names no art raises a toast and opens no details.
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(screen("art_details"));
    }

    @Test
    public void favouriteMarksTheArtAndASecondTapUnmarksIt() {
        scanQr(ART);
        TextView count = landing.findViewById(R.id.txtFavoriteCount);
        // The count starts at zero, and each tap flips both the count and the heart. The heart is
        // compared by the drawable resource it was created from.
        assertEquals("0", count.getText().toString());
        landing.findViewById(R.id.fabFav).performClick();
        await(() -> "1".equals(count.getText().toString()));
        ImageView heart = landing.findViewById(R.id.imgFavorite);
        await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.like_fill);

        landing.findViewById(R.id.fabFav).performClick();
        await(() -> "0".equals(count.getText().toString()));
        await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.like_empty);
    }

    @Test
    public void authorBlockListsTheExpertsOfTheArtsCategory() {
        scanQr(ART).getView().findViewById(R.id.autherDetail).performClick();
        await(() -> screen("expert_list") != null);
        RecyclerView experts = screen("expert_list").getView().findViewById(R.id.recyclerView);
        // Dawn 1 is a painting: its expert is listed, the photography one is not.
        await(() -> experts.getChildCount() > 0);
        // The wait above only shows that the list has loaded; after it, exactly one row is
        // required.
        assertEquals(1, experts.getChildCount());
        assertEquals("Henri Lavaud", ((TextView) experts.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void detailsOpenTheArtistAndTheVideo() {
        ArtDetailsFragment details = scanQr(ART);
        landing.findViewById(R.id.video).performClick();
        Intent video = shadowOf(landing).getNextStartedActivity();
        assertEquals(MyYouTubeActivity.class.getName(), video.getComponent().getClassName());
        // The extra must be the art's video link unchanged and must carry a v query parameter.
        // Building the player activity with that intent checks that it starts with it.
        assertEquals(details.artDetails.getVideolink(), video.getStringExtra("url"));
        assertNotNull(Uri.parse(video.getStringExtra("url")).getQueryParameter("v"));
        assertNotNull(Robolectric.buildActivity(MyYouTubeActivity.class, video).setup().get());

        landing.findViewById(R.id.rlParentArtist).performClick();
        await(() -> screen("artist_details") instanceof ArtistDetailsFragment
                && ((TextView) landing.findViewById(R.id.txtArtistName)).length() > 0);
    }

    @Test
    public void leavingTheQrScreenBeforeItsAnswerDropsTheAnswer() {
        landing.findViewById(R.id.btnQr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), crashesWithin(() -> {
            ((QrCodeScannerFragment) screen("fragment")).handleResult(new Result(ART, null, null, BarcodeFormat.QR_CODE));
            // The camera button leaves the QR screen before the answer to handleResult is handled.
            // That answer must then open no details and raise no undelivered error.
            landing.findViewById(R.id.btnCamera).performClick();
        }));
        assertTrue(screen("fragment") instanceof ScanFragment);
        assertNull(screen("art_details"));
    }

    @Test
    public void artDetailsAnswersAfterTheScreenIsCollectedAreDropped() {
        ArtDetailsPresenter presenter = new ArtDetailsPresenter();
        presenter.setView(scanQr(ART));
        // The presenter is tied to a real details screen, and then its view reference is cleared,
        // as when that screen has been collected. Error callbacks and a new load after that must
        // not throw out to RxJava.
        presenter.view.clear();
        assertEquals(Arrays.asList(), crashesWithin(() -> {
            presenter.ErrorMsg("offline");
            presenter.ErrorObject(new GenericAPIErrorResponse());
            presenter.loadArtDetails(ART);
        }));
    }

    @Test
    public void aRefusedPermissionIsNotAskedForAgainAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        // The fresh activity starts with the camera denied. Idling lets its first request go out
        // before the delegate is installed, so that request is not counted.
        shadowOf(Looper.getMainLooper()).idle();
        int[] asked = {0};
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                // Ends an endless asking: the third time, the user gives in.
                if (++asked[0] == 3) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
                // Returning false lets ActivityCompat carry on with the request itself after it
                // has been counted.
                return false;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        // The prompt closes refused, as the system answers once the user chose not to be asked again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the delegate keeps it from reaching later tests.
        ActivityCompat.setPermissionCompatDelegate(null);
        // Only the resumed scan screen asks again.
        assertEquals(1, asked[0]);
    }

    @Test
    public void scanFrameCornersStayInsideAViewOffsetInItsParent() {
        BorderCornerView frame = new BorderCornerView(landing);
        // The view sits 90 in from its parent's edge at a size of 900 by 900, but it is drawn into
        // a bitmap of its own size, so pixels are read in the view's own coordinates. A ninth of
        // 900 is 100, and y 150 is a point down that arm.
        frame.layout(90, 90, 990, 990);
        Bitmap drawn = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        // The top-left corner's upright arm, a ninth of the width in.
        assertEquals(Color.WHITE, drawn.getPixel(100, 150));
    }

    @Test
    public void aRecycledExhibitionRowShowsNoPictureOrNameOfTheRowBefore() {
        // Row 0 has a name and a picture path and row 1 is an empty exhibition, so rebinding one
        // holder from 0 to 1 shows whether old content is left behind.
        ExhibitionAdapter adapter = new ExhibitionAdapter(Arrays.asList(new Gson().fromJson("[{\"exhibition\":{\"name\":"
                + "{\"en\":\"Spring\",\"fr\":\"Printemps\"},\"thumb_path\":\"stubs/backend/images/mist_3.png\"}},{\"exhibition\":{}}]", Exhibition[].class)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(landing), 0);
        ImageView picture = row.itemView.findViewById(R.id.imageView);
        TextView name = row.itemView.findViewById(R.id.txtChild);
        adapter.onBindViewHolder(row, 0);
        // The picture loads asynchronously, so it is awaited before the holder is rebound.
        await(() -> picture.getDrawable() != null);
        assertEquals("Spring", name.getText().toString());
        adapter.onBindViewHolder(row, 1);
        // Rebinding to the empty row must clear both the drawable and the text.
        assertNull(picture.getDrawable());
        assertEquals("", name.getText().toString());
    }

    @Test
    public void aRecycledOwnerRowShowsThePictureAndNameOfAnOwnerWhoHasThem() {
        // The reverse case: the empty owner hides the picture and the name, and rebinding to an
        // owner who has both must make them visible again.
        OwnerAdapter adapter = new OwnerAdapter(Arrays.asList(new Gson().fromJson("[{\"owner\":{}},"
                + "{\"owner\":{\"name\":{\"en\":\"Bob\"},\"thumb_path\":\"stubs/backend/images/mist_3.png\"}}]", Owner[].class)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(landing), 0);
        ImageView picture = row.itemView.findViewById(R.id.imageView);
        TextView name = row.itemView.findViewById(R.id.txtChild);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(View.GONE, name.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.VISIBLE, name.getVisibility());
    }
}
