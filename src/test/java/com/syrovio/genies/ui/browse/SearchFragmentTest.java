/*
 * Drives the Search tab of LandingActivity against the seeded server. Each test starts from an
 * activity opened by openSearch, which taps the third bar item and waits until the arts strip has
 * items. The tests then search by button or keyboard and read the three strips. They open the
 * show-more lists and the art grid's paging, including a retry after a failed page. Two tests bind
 * adapters by hand to check that reused cards reset their status and image.
 */
package com.syrovio.genies.ui.browse;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.response.Timing;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.discover.ExhibitionListFragment;
import com.syrovio.genies.features.discover.GalleryListFragment;
import com.syrovio.genies.features.discover.gallery.GalleryArtFragment;
import com.syrovio.genies.ui.browse.model.GalleryItem;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.a.a.a.a.MaterialShowcaseView;

import java.util.Arrays;
import java.util.Collections;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Search tab against the replacement server: 5 galleries, 5 exhibitions, 30 arts. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Activity under test, replaced in each test by setUp.
     */
    private LandingActivity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
        // Reset comes first, so the search screen loads the seeded galleries, exhibitions and
        // arts.
        activity = openSearch();
    }

    /**
     * Static and returning a new activity, so a test can open a second Search screen and compare
     * it with the first.
     */
    private static LandingActivity openSearch() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.linearLayoutBar3).performClick();
        // Waits on the arts strip as the sign that the search screen has loaded its data.
        await(() -> landing.findViewById(R.id.artsRecyclerView) != null && count(landing, R.id.artsRecyclerView) > 0);
        return landing;
    }

    private static int count(LandingActivity landing, int strip) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) landing.findViewById(strip)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Reads the item-th attached child, which equals the adapter position only while the list is
     * unscrolled; the tests only read leading items.
     */
    private String text(int strip, int item, int id) {
        RecyclerView list = activity.findViewById(strip);
        return ((TextView) list.getChildAt(item).findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Searches through the button; the keyboard action is exercised separately.
     */
    private void search(String term) {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(term);
        activity.findViewById(R.id.searchButton).performClick();
    }

    /**
     * Same depth-first lookup as in the Discover tests, with the match cast to the requested type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheFirstFourOfEachWithTheirStatus() {
        // Each strip shows four items of what was loaded, and show more stays visible for the
        // trending arts.
        assertEquals(4, count(activity, R.id.exhibitionsRecyclerView));
        assertEquals(4, count(activity, R.id.galleryRecyclerView));
        assertEquals(4, count(activity, R.id.artsRecyclerView));
        assertEquals(View.VISIBLE, visibility(R.id.txtTrendingArtShowMore));
        assertEquals("Festival of Light", text(R.id.exhibitionsRecyclerView, 0, R.id.galleyName));
        assertEquals("Ongoing", text(R.id.exhibitionsRecyclerView, 0, R.id.txtOpenClose));
        // Light Gallery is open every day from 0000 to 2359.
        assertEquals("Light Gallery", text(R.id.galleryRecyclerView, 0, R.id.galleyName));
        assertEquals("Open now", text(R.id.galleryRecyclerView, 0, R.id.txtOpenClose));
    }

    @Test
    public void hintOnTheSearchButtonShowsOnce() {
        View decor = activity.getWindow().getDecorView();
        // The hint is attached to the decor view and its title names the Search button.
        MaterialShowcaseView hint = find(decor, MaterialShowcaseView.class);
        assertEquals("Search", find(hint, TextView.class).getText().toString());
        find(hint, Button.class).performClick();
        // Dismissal takes effect right after the click, without idling the looper.
        assertNull(find(decor, MaterialShowcaseView.class));

        // A second activity in the same test shows no hint, so the record that the hint was shown
        // outlives the first activity.
        LandingActivity again = openSearch();
        assertNull(find(again.getWindow().getDecorView(), MaterialShowcaseView.class));
    }

    @Test
    public void buttonKeyboardAndClearingSearchByTerm() {
        // quay matches no exhibition, one gallery and three arts, so the exhibition strip hides
        // and show more for arts is gone.
        search("quay");
        // Results arrive asynchronously, so the test waits for the exhibition strip to hide.
        await(() -> visibility(R.id.exhibitionLayout) == View.GONE);
        assertEquals(1, count(activity, R.id.galleryRecyclerView));
        assertEquals(3, count(activity, R.id.artsRecyclerView));
        assertEquals(View.GONE, visibility(R.id.txtTrendingArtShowMore));

        EditText field = activity.findViewById(R.id.searchEditText);
        field.setText("dawn");
        // The keyboard's search action runs the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> visibility(R.id.galleryLayout) == View.GONE);
        assertEquals("Dawn 1", text(R.id.artsRecyclerView, 0, R.id.galleyName));

        // Clearing the field restores the default strips without pressing search.
        field.setText("");
        await(() -> visibility(R.id.exhibitionLayout) == View.VISIBLE);
        assertEquals(4, count(activity, R.id.galleryRecyclerView));
    }

    @Test
    public void noMatchHidesEveryStrip() {
        // A term that matches nothing hides all three strips.
        search("zzz");
        await(() -> visibility(R.id.artLayout) == View.GONE);
        assertEquals(View.GONE, visibility(R.id.exhibitionLayout));
        assertEquals(View.GONE, visibility(R.id.galleryLayout));
    }

    @Test
    public void showMoreOpensEachList() {
        FragmentManager screens = activity.getSupportFragmentManager();
        // Each show-more opens its list under its own tag; back between them returns to Search, so
        // the next button is on screen.
        activity.findViewById(R.id.txtExhibitionShowMore).performClick();
        await(() -> screens.findFragmentByTag("exhibition_list") instanceof ExhibitionListFragment);
        activity.onBackPressed();
        activity.findViewById(R.id.txtGalleryShowMore).performClick();
        await(() -> screens.findFragmentByTag("gallery_list") instanceof GalleryListFragment);
        activity.onBackPressed();
        activity.findViewById(R.id.txtTrendingArtShowMore).performClick();
        await(() -> screens.findFragmentByTag("art_list") instanceof ArtListFragment);
    }

    private RecyclerView openArtList() {
        activity.findViewById(R.id.txtTrendingArtShowMore).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("art_list") != null);
        RecyclerView grid = activity.getSupportFragmentManager().findFragmentByTag("art_list").getView().findViewById(R.id.recyclerView);
        // The first page of the art list holds 20 arts.
        await(() -> grid.getAdapter().getItemCount() == 20);
        return grid;
    }

    @Test
    public void artListLoadsTheSecondPageOnScroll() {
        RecyclerView grid = openArtList();
        // Scrolling far past the end triggers the load of the second page, which brings the total
        // to all 30 seeded arts.
        grid.scrollBy(0, 100_000);
        await(() -> grid.getAdapter().getItemCount() == 30);
        // The 30th item has view type 0 once the second page has loaded.
        assertEquals(0, grid.getAdapter().getItemViewType(29));
    }

    @Test
    public void artListAsksAgainForAPageThatFailed() {
        RecyclerView grid = openArtList();
        String url = System.getProperty("genies.api.url");
        // Nothing listens on port 1, so page 2 fails with an IOException.
        System.setProperty("genies.api.url", "http://127.0.0.1:1/");
        App.restApi = null;
        try {
            grid.scrollBy(0, 100_000);
            await(() -> "Internal server error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("genies.api.url", url);
            App.restApi = null;
        }
        // Scrolling back up and down again re-triggers the load; reaching 30 shows that the failed
        // page was not counted as loaded.
        grid.scrollBy(0, -200);
        grid.scrollBy(0, 100_000);
        await(() -> grid.getAdapter().getItemCount() == 30);
    }

    @Test
    public void artOpensAndBackReturnsToSearchWithItsCounts() {
        // Favouriting needs a signed-in user.
        signInAlice();
        ((RecyclerView) activity.findViewById(R.id.artsRecyclerView)).getChildAt(0).performClick();
        FragmentManager screens = activity.getSupportFragmentManager();
        // Waits until the art screen has loaded its details, not just until it exists, before
        // reading and tapping it.
        await(() -> screens.findFragmentByTag("gallery_art") instanceof GalleryArtFragment
                && ((GalleryArtFragment) screens.findFragmentByTag("gallery_art")).artDetails != null);
        View art = screens.findFragmentByTag("gallery_art").getView();
        assertEquals("Dawn 1", ((TextView) art.findViewById(R.id.artName)).getText().toString());
        art.findViewById(R.id.fabFav).performClick();
        await(() -> ((TextView) art.findViewById(R.id.txtFavoriteCount)).getText().toString().equals("1"));

        // Back pops the art screen; Search is still under the tag fragment, and its first card
        // shows the new favourite count.
        activity.onBackPressed();
        await(() -> screens.findFragmentByTag("gallery_art") == null);
        assertTrue(screens.findFragmentByTag("fragment") instanceof SearchFragment);
        await(() -> text(R.id.artsRecyclerView, 0, R.id.txtFavoriteCount).equals("1"));
    }

    @Test
    public void recycledGalleryCardShowsTheStatusOfAGalleryWithTimings() {
        Timing monday = new Timing();
        monday.day_of_week = "Monday";
        monday.opening = "0900";
        monday.closing = "1700";
        GalleryItem timed = new GalleryItem();
        timed.timing = Collections.singletonList(monday);
        // The first item has no timing and the second has a Monday 0900 to 1700 timing; binding
        // them into one card in that order mimics recycling.
        GalleryAdapter adapter = new GalleryAdapter(Arrays.asList(new GalleryItem(), timed), null, () -> { });
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        // Whatever the current time, the status must be visible again after the bind of the item
        // with timings.
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.txtOpenClose).getVisibility());
    }

    @Test
    public void recycledArtCellWithoutThumbnailDropsTheFormerImage() {
        Gson gson = new Gson();
        // The thumbnail URL points at port 1, where nothing listens, yet a drawable is set on the
        // first bind.
        AllArtDetails pictured = gson.fromJson("{\"thumb_path\":\"http://127.0.0.1:1/a.png\"}", AllArtDetails.class);
        ArtGridAdapter adapter = new ArtGridAdapter(Arrays.asList(pictured, gson.fromJson("{}", AllArtDetails.class)), null);
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = cell.itemView.findViewById(R.id.imageId);
        adapter.onBindViewHolder(cell, 0);
        assertNotNull(image.getDrawable());
        adapter.onBindViewHolder(cell, 1);
        // The second item has no thumb_path, so the reused cell must drop the image from the first
        // bind.
        assertNull(image.getDrawable());
    }
}
