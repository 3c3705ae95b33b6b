/*
 * Drives the Discover screens of LandingActivity under Robolectric against a server that
 * TestBackend resets before each test. Each test reaches a screen by tapping bar or list buttons,
 * or by calling navigate with a route and an id. It then reads the fragment's view, looked up by
 * that route as its tag. The helpers screen and row wait through await, which idles the main
 * looper until the REST answers are back, so asynchronous loads never leave an assertion reading
 * an empty list. Two tests bind adapters directly to check that a reused row resets its open or
 * closed status.
 */
package com.syrovio.genies.discover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.response.Timing;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.a.a.a.a.MaterialShowcaseView;

import static com.syrovio.genies.ui.AccountScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery and exhibition screens of the Discover tab against the replacement server: 5
 * galleries (Light Gallery always open, North Studio always closed, Old Port House without hours)
 * and 5 exhibitions (Festival of Light ongoing, Future Prints upcoming, River Colours completed …).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {
    /**
     * Id of the exhibition named Festival of Light; its web link in
     * exhibitionDetailsProgramsAndMap ends with the same id.
     */
    private static final String FESTIVAL = "5f06052dadba7e04808763b0";
    private LandingActivity landing;

    @Before
    public void setUp() {
        // The server is reset before the activity is built, so the screens load the seeded five
        // galleries and five exhibitions whatever earlier tests changed.
        TestBackend.reset();
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    /**
     * Waits for both the fragment and its view, because a fragment can be found by tag before its
     * view is created; await throws an AssertionError after about ten seconds if the screen never
     * appears.
     */
    private View screen(String route) {
        await(() -> landing.getSupportFragmentManager().findFragmentByTag(route) != null
                && landing.getSupportFragmentManager().findFragmentByTag(route).getView() != null);
        return landing.getSupportFragmentManager().findFragmentByTag(route).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Yields 0 while no adapter is set yet, so a wait on a count can poll a list before it is
     * wired up without a NullPointerException.
     */
    private static int count(View view, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Scrolls first because RecyclerView only creates holders for positions it has laid out, then
     * idles the looper until the holder for that position exists.
     */
    private static View row(View view, int list, int position) {
        RecyclerView recycler = view.findViewById(list);
        recycler.scrollToPosition(position);
        await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listButtonOpensThePreviewAndItsSeeAllLists() {
        landing.findViewById(R.id.linearLayoutBar1).performClick();
        await(() -> landing.findViewById(R.id.list) != null);
        landing.findViewById(R.id.list).performClick();
        View preview = screen("gallery_exhibitions_list");
        // The preview caps each strip at four of the five seeded items, while the see-all lists
        // below show all five.
        await(() -> count(preview, R.id.exhibitionsRecyclerView) == 4);
        assertEquals(4, count(preview, R.id.galleryRecyclerView));
        assertEquals("Light Gallery", text(row(preview, R.id.galleryRecyclerView, 0), R.id.galleyName));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.gallerySeeAllText).getVisibility());

        preview.findViewById(R.id.gallerySeeAllText).performClick();
        View galleries = screen("gallery_list");
        await(() -> count(galleries, R.id.recyclerView) == 5);
        assertEquals("Light Gallery", text(row(galleries, R.id.recyclerView, 0), R.id.galleyName));
        assertEquals("Open now", text(row(galleries, R.id.recyclerView, 0), R.id.txtOpenClose));
        assertEquals("Closed now", text(row(galleries, R.id.recyclerView, 1), R.id.txtOpenClose));
        // The fifth gallery has no hours, so its status line is hidden rather than shown as
        // closed.
        assertEquals(View.GONE, row(galleries, R.id.recyclerView, 4).findViewById(R.id.txtOpenClose).getVisibility());
        row(galleries, R.id.recyclerView, 1).performClick();
        await(() -> text(screen("gallery_details"), R.id.galleryName).equals("North Studio"));
        // The first back press leaves gallery_details and the second leaves gallery_list, which
        // brings back the preview whose view is still referenced as preview.
        landing.onBackPressed();
        landing.onBackPressed();

        preview.findViewById(R.id.exhibitionsSeeAllText).performClick();
        View exhibitions = screen("exhibition_list");
        await(() -> count(exhibitions, R.id.recyclerView) == 5);
        assertEquals("Festival of Light", text(row(exhibitions, R.id.recyclerView, 0), R.id.galleyName));
        assertEquals("Ongoing", text(row(exhibitions, R.id.recyclerView, 0), R.id.txtOpenClose));
        assertEquals("Upcoming", text(row(exhibitions, R.id.recyclerView, 1), R.id.txtOpenClose));
        assertEquals("Completed", text(row(exhibitions, R.id.recyclerView, 2), R.id.txtOpenClose));
    }

    @Test
    public void aRowRecycledFromAGalleryWithoutHoursShowsTheStatusAgain() {
        // withHours holds a single Timing with no fields set, which the adapters report as Closed
        // now.
        ArtistWork noHours = new ArtistWork(), withHours = new ArtistWork();
        withHours.timings = List.of(new Timing());
        FrameLayout parent = new FrameLayout(landing);
        // Binding the hour-less row and then the row with hours into one holder repeats what
        // recycling does: the second bind must set the status text again and make it visible, in
        // both the preview adapter and the list adapter.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{
                new GalleryExhibitionAdapter(List.of(noHours, withHours), List.of(), landing),
                new GalleryListAdapter(List.of(noHours, withHours), id -> { })}) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, 0);
            adapter.bindViewHolder(holder, 1);
            assertEquals("Closed now", text(holder.itemView, R.id.txtOpenClose));
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txtOpenClose).getVisibility());
        }
    }

    @Test
    public void galleriesReadOpenAndClosedInFrench() {
        UserSession.setLanguage("Français");
        // The activity is rebuilt after the language is stored, so the new screen starts in
        // French.
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.navigate("gallery_exhibitions_list", "", null);
        View preview = screen("gallery_exhibitions_list");
        await(() -> count(preview, R.id.galleryRecyclerView) == 4);
        assertEquals("Ouvert", text(row(preview, R.id.galleryRecyclerView, 0), R.id.txtOpenClose));
        preview.findViewById(R.id.gallerySeeAllText).performClick();
        View galleries = screen("gallery_list");
        await(() -> count(galleries, R.id.recyclerView) == 5);
        assertEquals("Ouvert", text(row(galleries, R.id.recyclerView, 0), R.id.txtOpenClose));
        assertEquals("Fermé", text(row(galleries, R.id.recyclerView, 1), R.id.txtOpenClose));
        // The same gallery id that reads Light Gallery in English reads Galerie Lumière here.
        landing.navigate("gallery_details", "5f10aa000000000000000001", null);
        await(() -> text(screen("gallery_details"), R.id.galleryName).equals("Galerie Lumière"));
        assertEquals("Ouvert", text(screen("gallery_details"), R.id.galleryStatus));
    }

    @Test
    public void exhibitionDetailsProgramsAndMap() {
        landing.navigate("exhibition_details", FESTIVAL, null);
        View details = screen("exhibition_details");
        await(() -> count(details, R.id.recyclerView) == 2);
        assertEquals("Festival of Light", text(details, R.id.galleryName));
        assertEquals("Ongoing", text(details, R.id.galleryStatus));
        // The span runs from 2020 to 2099 and includes the current date, which matches the Ongoing
        // status above.
        assertEquals("  01/01/2020 - 31/12/2099", text(details, R.id.startDate));
        assertEquals("https://exhibitions.example/5f06052dadba7e04808763b0", text(details, R.id.webLink));
        assertEquals("Works on light across the city.", text(details, R.id.txtReadMore));
        // The one-time hints: programs, then map.
        View decor = landing.getWindow().getDecorView();
        // The hints are attached to the window's decor view rather than the fragment's view, so
        // find searches from the decor view. Tapping the first hint's button replaces it with the
        // Map hint.
        await(() -> find(decor, MaterialShowcaseView.class) != null);
        assertEquals("Programs", ((TextView) find(find(decor, MaterialShowcaseView.class), TextView.class)).getText().toString());
        find(find(decor, MaterialShowcaseView.class), Button.class).performClick();
        await(() -> find(decor, MaterialShowcaseView.class) != null);
        assertEquals("Map", ((TextView) find(find(decor, MaterialShowcaseView.class), TextView.class)).getText().toString());

        // Back returns from programs to the details screen, so the same details view is used to
        // reach the map.
        details.findViewById(R.id.list).performClick();
        View programs = screen("exhibition_programs");
        await(() -> count(programs, R.id.eventsRecyclerView) == 2);
        assertEquals("Festival of Light", text(programs, R.id.exhibitionName));
        assertEquals("Guided tour 1", text(row(programs, R.id.eventsRecyclerView, 0), R.id.programName));
        landing.onBackPressed();

        details.findViewById(R.id.map).performClick();
        View map = screen("exhibition_map");
        await(() -> count(map, R.id.galleryRecyclerView) == 2);
        map.findViewById(R.id.search).performClick();
        // The search index opens in a dialog outside the activity's view tree, so it is read
        // through ShadowDialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View index = ShadowDialog.getLatestDialog().findViewById(R.id.indexList);
        assertEquals("101", text(((ViewGroup) index).getChildAt(0), R.id.seriesNumber));
        assertEquals("Room 1, work 1", text(((ViewGroup) index).getChildAt(0), R.id.description));
    }

    @Test
    public void galleryDetailsShowHoursStatusAboutAndArts() {
        landing.navigate("gallery_details", "5f10aa000000000000000001", null);
        View open = screen("gallery_details");
        await(() -> text(open, R.id.galleryName).equals("Light Gallery"));
        assertEquals("Open now", text(open, R.id.galleryStatus));
        assertEquals("www.gallery1.example", text(open, R.id.webLink));
        assertEquals("Open day and night.", text(open, R.id.txtReadMore));
        // Seven opening-hours rows, one per weekday, and six arts for this gallery.
        assertEquals(7, count(open, R.id.ohRecyclerView));
        assertEquals(6, count(open, R.id.recyclerView));
        // Expands the hours section before its rows are read.
        open.findViewById(R.id.timingExpansionView).performClick();
        View monday = row(open, R.id.ohRecyclerView, 0);
        assertEquals("Monday", text(monday, R.id.dayOfWeak));
        // The gallery opens at 0000 and closes at 2359, shown in 12-hour form with a dot.
        assertEquals("12.00 AM", text(monday, R.id.opening));
        assertEquals("11.59 PM", text(monday, R.id.closing));
        open.findViewById(R.id.webLinkLayout).performClick();
        assertEquals("http://www.gallery1.example", shadowOf(landing).getNextStartedActivity().getDataString());

        landing.navigate("gallery_details", "5f10aa000000000000000002", null);
        await(() -> text(screen("gallery_details"), R.id.galleryName).equals("North Studio"));
        assertEquals("Closed now", text(screen("gallery_details"), R.id.galleryStatus));

        // Rhône Hall: "No About" and no link.
        landing.navigate("gallery_details", "5f10aa000000000000000004", null);
        await(() -> text(screen("gallery_details"), R.id.galleryName).equals("Rhône Hall"));
        // A gallery with no About text shows No description, and its link row is hidden.
        assertEquals("No description", text(screen("gallery_details"), R.id.txtReadMore));
        assertEquals(View.GONE, screen("gallery_details").findViewById(R.id.webLinkLayout).getVisibility());
        screen("gallery_details").findViewById(R.id.timingExpansionView).performClick();
        // The first hours row of this gallery is a Tuesday; times show without a leading zero, as
        // 1.00 PM.
        View tuesday = row(screen("gallery_details"), R.id.ohRecyclerView, 0);
        assertEquals("1.00 PM", text(tuesday, R.id.opening));
        assertEquals("7.00 PM", text(tuesday, R.id.closing));
    }

    @Test
    public void unknownIdsShowTheErrorPath() {
        // Neither details screen finds a record for this id, so each hides its content, shows
        // txtNotFound and toasts a message naming the id.
        landing.navigate("exhibition_details", "000000000000000000000000", null);
        View exhibition = screen("exhibition_details");
        await(() -> exhibition.findViewById(R.id.txtNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, exhibition.findViewById(R.id.parallax).getVisibility());
        assertEquals(View.GONE, exhibition.findViewById(R.id.list).getVisibility());
        assertEquals("No exhibitions 000000000000000000000000", ShadowToast.getTextOfLatestToast());
        // Leaves the exhibition screen so that the gallery screen is opened on its own.
        landing.onBackPressed();

        landing.navigate("gallery_details", "000000000000000000000000", null);
        View gallery = screen("gallery_details");
        await(() -> gallery.findViewById(R.id.txtNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gallery.findViewById(R.id.parallax).getVisibility());
        assertEquals("No galleries 000000000000000000000000", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first, pre-order search that checks the view itself first and returns the first match,
     * or null when none is found. The loop condition stops at leaf views that are not ViewGroups.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
