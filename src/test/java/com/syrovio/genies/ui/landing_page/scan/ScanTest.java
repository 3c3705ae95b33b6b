package com.syrovio.genies.ui.landing_page.scan;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
    }

    private Fragment screen(String name) {
        return landing.getSupportFragmentManager().findFragmentByTag(name);
    }

    private ArtDetailsFragment scanQr(String text) {
        landing.findViewById(R.id.btnQr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QrCodeScannerFragment) screen("fragment")).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        await(() -> screen("art_details") != null && ((TextView) landing.findViewById(R.id.artName)).length() > 0);
        return (ArtDetailsFragment) screen("art_details");
    }

    /** Photographs this picture (the camera saves it as a JPEG) and gives the name of the art it opens. */
    private String artOfPhoto(String picture) {
        System.setProperty("fotoapparat.picture", "stubs/backend/images/" + picture);
        landing.findViewById(R.id.capture).performClick();
        await(() -> screen("art_details") != null && ((TextView) landing.findViewById(R.id.artName)).length() > 0);
        return ((TextView) landing.findViewById(R.id.artName)).getText().toString();
    }

    @Test
    public void photosOfTwoArtsOpenTheirOwnDetails() {
        assertEquals("Lantern 1", artOfPhoto("lantern_1.png"));
        screen("art_details").getView().findViewById(R.id.imgBack).performClick();
        await(() -> screen("art_details") == null);
        assertEquals("Mist 3", artOfPhoto("mist_3.png"));
    }

    @Test
    public void unknownPictureBringsTheCaptureButtonBack() {
        View capture = landing.findViewById(R.id.capture);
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
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(screen("art_details"));
    }

    @Test
    public void favouriteMarksTheArtAndASecondTapUnmarksIt() {
        scanQr(ART);
        TextView count = landing.findViewById(R.id.txtFavoriteCount);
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
        assertEquals(1, experts.getChildCount());
        assertEquals("Henri Lavaud", ((TextView) experts.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void detailsOpenTheArtistAndTheVideo() {
        ArtDetailsFragment details = scanQr(ART);
        landing.findViewById(R.id.video).performClick();
        Intent video = shadowOf(landing).getNextStartedActivity();
        assertEquals(MyYouTubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(details.artDetails.getVideolink(), video.getStringExtra("url"));
        assertNotNull(Uri.parse(video.getStringExtra("url")).getQueryParameter("v"));
        assertNotNull(Robolectric.buildActivity(MyYouTubeActivity.class, video).setup().get());

        landing.findViewById(R.id.rlParentArtist).performClick();
        await(() -> screen("artist_details") instanceof ArtistDetailsFragment
                && ((TextView) landing.findViewById(R.id.txtArtistName)).length() > 0);
    }
}
