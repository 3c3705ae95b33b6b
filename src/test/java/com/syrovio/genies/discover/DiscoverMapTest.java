/*
 * Drives the Discover tab of LandingActivity under Robolectric against TestBackend's seed data.
 * Before the activity is built, the device location is set as the last-known GPS fix. Each test
 * opens the tab by clicking its bar item, then uses await until permission requests, markers,
 * dialogs or fragments appear. Markers are read from the map fragment's child views: each tag
 * holds a Marker, whose own tag is a DiscoverFragment.MarkerInfo. The tests cover the permission
 * request and refusal, leaving while a request is held, an info window, searching a dragged-to
 * area and the running-exhibition prompt.
 */
package com.syrovio.genies.discover;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;
import com.syrovio.genies.ExhibitionDetailsFragment;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.syrovio.genies.ui.AccountScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discover map on the Play services stand-ins, against the replacement server: the Paris
 * galleries Light Gallery (…01), North Studio (…02) and Quay Museum (…03); the exhibitions …b0
 * (running, at Light Gallery and North Studio), …02 (at Quay Museum) and …05 (at North Studio and
 * Quay Museum); in Lyon, the gallery Rhône Hall (…04) with the exhibition …03.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverMapTest {
    /**
     * Both location permissions in the order the app must request them; assertArrayEquals also
     * checks the order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Latitude and longitude pairs: QUAY and LIGHT are in Paris, RHONE in Lyon.
     */
    private static final double[] QUAY = {48.8606, 2.3376}, LIGHT = {48.8566, 2.3522}, RHONE = {45.764, 4.8357};
    /**
     * Kept so tests can pause and resume the activity after changing the granted permissions.
     */
    private ActivityController<LandingActivity> controller;
    private LandingActivity landing;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private void openDiscoverAt(double[] latLng) {
        // Stamped with the current time and registered before the activity is built, so the fix is
        // already there when the app reads it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latLng[0]);
        here.setLongitude(latLng[1]);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        controller = Robolectric.buildActivity(LandingActivity.class).setup();
        landing = controller.get();
        // Clicking linearLayoutBar1 brings up the Discover tab, which map() then finds under the
        // tag "fragment".
        landing.findViewById(R.id.linearLayoutBar1).performClick();
    }

    private ViewGroup map() {
        Fragment discover = landing.getSupportFragmentManager().findFragmentByTag("fragment");
        // Any other fragment under that tag, or no map yet, gives null, which markers() reads as
        // no markers.
        Fragment map = discover instanceof DiscoverFragment ? discover.getChildFragmentManager().findFragmentById(R.id.map) : null;
        return map == null ? null : (ViewGroup) map.getView();
    }

    /** "type id" of each marker on the map, from the tags the app put on them. */
    private Set<String> markers() {
        Set<String> found = new TreeSet<>();
        // map() is looked up again on each pass, so the loop copes with a map that appears while
        // await polls and stops at once on null.
        for (int i = 0; map() != null && i < map().getChildCount(); i++) {
            if (map().getChildAt(i).getTag() instanceof Marker) {
                DiscoverFragment.MarkerInfo info = (DiscoverFragment.MarkerInfo) ((Marker) map().getChildAt(i).getTag()).getTag();
                // Only the id's last two characters are kept, so a Gallery with id
                // "5f10aa000000000000000001" becomes "Gallery 01". The TreeSet sorts the entries,
                // so toString has a fixed order.
                found.add(info.type + " " + info.id.substring(info.id.length() - 2));
            }
        }
        return found;
    }

    private View markerOf(String id) {
        for (int i = 0; i < map().getChildCount(); i++) {
            Object marker = map().getChildAt(i).getTag();
            // Unlike markers(), this matches the full id, and it returns the view that carries the
            // marker so it can be clicked.
            if (marker instanceof Marker && ((DiscoverFragment.MarkerInfo) ((Marker) marker).getTag()).id.equals(id)) {
                return map().getChildAt(i);
            }
        }
        throw new AssertionError("no marker " + id);
    }

    private void drag(float dx, float dy) {
        View map = map();
        // The drag starts at the map's centre and moves by dx and dy pixels as a down, a single
        // move and an up within 20 ms.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void asksForTheLocationPermissionThenShowsTheMarkersAround() {
        openDiscoverAt(QUAY);
        // Without a grant the app requests both permissions and draws no markers.
        await(() -> shadowOf(landing).getLastRequestedPermission() != null);
        assertArrayEquals(LOCATION, shadowOf(landing).getLastRequestedPermission().requestedPermissions);
        assertTrue(markers().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Pausing and resuming lets the app see the new grant. Six markers are the three Paris
        // galleries plus exhibitions b0, 02 and 05, which are held there.
        controller.pause().resume();
        await(() -> markers().size() == 6);
        assertEquals("[Exhibition 02, Exhibition 05, Exhibition b0, Gallery 01, Gallery 02, Gallery 03]", markers().toString());
    }

    @Test
    public void aRefusalIsNotAskedAgainOnceTheSystemNoLongerPrompts() throws InterruptedException {
        openDiscoverAt(QUAY);
        await(() -> shadowOf(landing).getLastRequestedPermission() != null);
        Object asked = shadowOf(landing).getLastRequestedPermission();
        // A request that is refused at once and asked again would spin in resume; granting ends it.
        Thread grant = new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        });
        grant.start();
        // The grant thread ends the wait after 2 seconds; join makes sure the grant has happened
        // before the request is compared.
        controller.pause().resume();
        grant.join();
        // The same request object means no new permission request was made after the refusal.
        assertSame(asked, shadowOf(landing).getLastRequestedPermission());
    }

    @Test
    public void leavingBeforeTheRunningExhibitionCheckAnswersIsQuiet() {
        // The TestScheduler holds all IO work until triggerActions. Errors that reach RxJava's
        // global handler are collected instead of being thrown.
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
            openDiscoverAt(LIGHT);
            await(() -> landing.findViewById(R.id.txtFetchGallery) != null && !landing.findViewById(R.id.txtFetchGallery).isClickable());
            // The tab is left through linearLayoutBar2 while the held IO work has not yet run.
            landing.findViewById(R.id.linearLayoutBar2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The held IO actions run only now, after Discover was left, and their results reach
            // the main thread on the next idle.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[]", errors.toString());
        } finally {
            // Reset in finally so the replaced scheduler and error handler do not carry over into
            // other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void infoWindowOfAMarkerOpensItsGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        openDiscoverAt(QUAY);
        await(() -> markers().size() == 6);
        // Clicking the marker view opens its info window, which is read as the map's last child.
        markerOf("5f10aa000000000000000001").performClick();
        View window = map().getChildAt(map().getChildCount() - 1);
        assertEquals("Light Gallery", ((TextView) window.findViewById(R.id.name)).getText().toString());
        assertEquals("Gallery", ((TextView) window.findViewById(R.id.type)).getText().toString());

        // Clicking the info window must open gallery_details for the same gallery.
        window.performClick();
        await(() -> landing.getSupportFragmentManager().findFragmentByTag("gallery_details") != null
                && ((TextView) landing.findViewById(R.id.galleryName)).getText().toString().equals("Light Gallery"));
    }

    @Test
    public void searchThisAreaSearchesTheCityTheMapWasDraggedTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        openDiscoverAt(QUAY);
        await(() -> markers().size() == 6);
        View fetch = landing.findViewById(R.id.txtFetchGallery);
        // The map spans 0.02 degrees each way: one drag from Paris to Lyon.
        drag(-(float) ((RHONE[1] - QUAY[1]) / 0.02 * map().getWidth()), (float) ((RHONE[0] - QUAY[0]) / 0.02 * map().getHeight()));
        // The drag alone shows the search button; the search itself hides it again.
        assertEquals(View.VISIBLE, fetch.getVisibility());

        fetch.performClick();
        // Only the Lyon gallery and its exhibition may remain, so the Paris markers must be gone.
        await(() -> markers().equals(Set.of("Exhibition 03", "Gallery 04")));
        assertEquals(View.GONE, fetch.getVisibility());
    }

    @Test
    public void runningExhibitionPromptOpensIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        openDiscoverAt(LIGHT);
        // With the permission already granted and the location at Light Gallery, where exhibition
        // b0 runs, an AlertDialog is expected.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Looks like you are at Festival of Light",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // The positive button must open exhibition_details for that exhibition and set
        // isNavigating.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> landing.getSupportFragmentManager().findFragmentByTag("exhibition_details") instanceof ExhibitionDetailsFragment
                && ((TextView) landing.findViewById(R.id.galleryName)).getText().toString().equals("Festival of Light"));
        assertTrue(landing.isNavigating);
    }
}
