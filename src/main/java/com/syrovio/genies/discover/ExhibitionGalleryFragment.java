/*
 * Shows up to four galleries and four exhibitions in two two-column grids, both loaded by one
 * request through ExhibitionGalleryPresenter. onViewCreated binds the views and builds one
 * GalleryExhibitionAdapter per grid over this fragment's own lists. It then shows the progress
 * overlay and starts the load, and the presenter answers through onSuccess or onError, each of
 * which hides the overlay and disposes the presenter. A section with no items is hidden, and a
 * section with more than four is cut to four and shows its "see all" link, which navigates to the
 * full list screen.
 */
package com.syrovio.genies.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.discover.presenter.ExhibitionGalleryPresenter;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitionGalleryFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback {
    private GalleryExhibitionAdapter exhibitionsAdapter;
    private GalleryExhibitionAdapter galleriesAdapter;
    private LinearLayout exhibitionsLayout;
    private LinearLayout galleryLayout;
    private RelativeLayout progressLayout;
    private TextView exhibitionsSeeAllText;
    private TextView gallerySeeAllText;
    /**
     * Passed by reference to galleriesAdapter, so filling this list and then calling
     * notifyDataSetChanged is how the grid gets its rows; the field must keep pointing at the same
     * list after the adapter is built.
     */
    private List<ArtistWork> galleries = new ArrayList();
    /**
     * Shared with exhibitionsAdapter by the same rule as galleries.
     */
    private List<Exhibition2> exhibitions = new ArrayList();
    private ExhibitionGalleryPresenter presenter;

    public ExhibitionGalleryFragment(Navigator navigator) {
        super(navigator);
    }

    // The map button returns to the previous screen
    private void onMapClick(View view) {
        // Exceptions from the navigator are printed, not rethrown, so a failed back navigation
        // leaves this screen as it is.
        try {
            navigator.goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onExhibitionsSeeAllClick(View view) {
        this.navigator.navigate("exhibition_list", "", null);
    }

    private void onGallerySeeAllClick(View view) {
        this.navigator.navigate("gallery_list", "", null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exhibition_gallery, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.galleryLayout = (LinearLayout) view.findViewById(R.id.galleryLayout);
        this.progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
        this.exhibitionsLayout = (LinearLayout) view.findViewById(R.id.exhibitionsLayout);
        this.gallerySeeAllText = (TextView) view.findViewById(R.id.gallerySeeAllText);
        this.gallerySeeAllText.setOnClickListener(v -> onGallerySeeAllClick(v));
        RecyclerView galleryRecyclerView = (RecyclerView) view.findViewById(R.id.galleryRecyclerView);
        this.exhibitionsSeeAllText = (TextView) view.findViewById(R.id.exhibitionsSeeAllText);
        this.exhibitionsSeeAllText.setOnClickListener(v -> onExhibitionsSeeAllClick(v));
        RecyclerView exhibitionRecyclerView = (RecyclerView) view.findViewById(R.id.exhibitionsRecyclerView);
        // Each adapter gets one real list and one empty list, and GalleryExhibitionAdapter decides
        // what it shows by which list is non-empty.
        this.galleriesAdapter = new GalleryExhibitionAdapter(this.galleries, new ArrayList(), this.navigator);
        this.exhibitionsAdapter = new GalleryExhibitionAdapter(new ArrayList(), this.exhibitions, this.navigator);
        view.findViewById(R.id.map).setOnClickListener(v -> onMapClick(v));
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        exhibitionRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        galleryRecyclerView.setAdapter(this.galleriesAdapter);
        exhibitionRecyclerView.setAdapter(this.exhibitionsAdapter);
        // The presenter only exists after this line, so onDestroyView and both callbacks depend on
        // onViewCreated having run first.
        this.presenter = new ExhibitionGalleryPresenter(this, getActivity());
        // The overlay stays up until onSuccess or onError hides it.
        ViewUtils.showLayout(this.progressLayout);
        this.presenter.loadGalleriesAndExhibitions();
    }

    @Override
    public final void onDestroyView() {
        // Disposed here as well as in the callbacks, which covers a view destroyed before any
        // response arrives.
        this.presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public final void onSuccess(Object result) {
        ExhibitionGalleryPresenter.ExhibitionGalleryResult sections = (ExhibitionGalleryPresenter.ExhibitionGalleryResult) result;
        // Items are appended to whatever the lists already hold, and the size checks below count
        // the combined contents.
        this.galleries.addAll(sections.galleries.items);
        this.exhibitions.addAll(sections.exhibitions.items);
        if (this.galleries.isEmpty()) {
            this.galleryLayout.setVisibility(View.GONE);
        } else {
            // Example: the server sends 7 galleries, so the size is 7 > 4 and the list is cleared,
            // refilled with items 0 to 3, and the see-all link is shown; with exactly 4 nothing is
            // cut and the link keeps the visibility the layout gave it.
            if (this.galleries.size() > 4) {
                this.galleries.clear();
                // The sublist is taken from the response rather than from this.galleries, which
                // was cleared on the line above.
                this.galleries.addAll(sections.galleries.items.subList(0, 4));
                this.gallerySeeAllText.setVisibility(View.VISIBLE);
            }
            this.galleriesAdapter.notifyDataSetChanged();
        }
        if (this.exhibitions.isEmpty()) {
            this.exhibitionsLayout.setVisibility(View.GONE);
        } else {
            if (this.exhibitions.size() > 4) {
                this.exhibitions.clear();
                this.exhibitions.addAll(sections.exhibitions.items.subList(0, 4));
                this.exhibitionsSeeAllText.setVisibility(View.VISIBLE);
            }
            this.exhibitionsAdapter.notifyDataSetChanged();
        }
        ViewUtils.hideLayout(this.progressLayout);
        // The presenter is disposed once the single response has been handled.
        this.presenter.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        Toast.makeText(getActivity(), this.presenter.getErrorMessage(th), Toast.LENGTH_LONG).show();
        ViewUtils.hideLayout(this.progressLayout);
        this.presenter.dispose();
    }
}
