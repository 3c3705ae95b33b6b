/*
 * Lays out search results as one row holding three horizontal sections: exhibitions, galleries and
 * art. A section is hidden when its list is empty. Otherwise it shows the first 4 items at most
 * through its own child adapter, plus a show-more link only when there are more. The show-more
 * action given at construction becomes every child adapter's click action, and the three show-more
 * listeners also run it before they navigate. The art child adapter is kept so
 * onArtFavoriteUpdated can push new counts into the selected art row.
 */
package com.syrovio.genies.ui.browse;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.ui.browse.model.ArtItem;
import com.syrovio.genies.ui.browse.model.ExhibitionItem;
import com.syrovio.genies.ui.browse.model.GalleryItem;

import java.util.List;

import io.reactivex.functions.Action;

public final class SearchAdapter extends RecyclerView.Adapter {
    private List<GalleryItem> galleries;
    private List<ExhibitionItem> exhibitions;
    private List<ArtItem> arts;
    /**
     * Set only when a bind has a non-empty art list, and read by onArtFavoriteUpdated.
     */
    private SearchArtAdapter artsAdapter;
    /**
     * Package-visible, like the navigator, so the show-more listeners can reach it.
     */
    Action onShowMoreAction;
    Navigator navigator;

    public SearchAdapter(List<GalleryItem> galleries, List<ExhibitionItem> exhibitions, List<ArtItem> arts,
                         Navigator navigator, Action onShowMoreAction) {

        this.galleries = galleries;
        this.exhibitions = exhibitions;
        this.arts = arts;
        this.navigator = navigator;
        this.onShowMoreAction = onShowMoreAction;
    }

    @Override
    public int getItemCount() {
        // One row hosts all three sections, so the count is always 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SearchViewHolder holder = (SearchViewHolder) viewHolder;

        if (exhibitions.isEmpty()) {

            holder.exhibitionLayout.setVisibility(View.GONE);

        } else {
            holder.exhibitionLayout.setVisibility(View.VISIBLE);
            // Each shown section gets a new horizontal layout manager and adapter on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.exhibitionsRecycler.setLayoutManager(layoutManager);


            // A list of 4 or fewer is passed as a sublist view over the same items. A longer list
            // is cut to its first 4, and the show-more link is also shown.
            List<ExhibitionItem> exhibitions1 = (exhibitions.size() <= 4) ? exhibitions.subList(0, exhibitions.size()) : exhibitions.subList(0, 4);

            holder.exhibitionShowMore.setVisibility((exhibitions.size() > 4) ? View.VISIBLE : View.GONE);

            ExhibitionAdapter exhibitionAdapter = new ExhibitionAdapter(exhibitions1, navigator, onShowMoreAction);
            holder.exhibitionsRecycler.setAdapter(exhibitionAdapter);
        }

        // The links are wired on each bind. In an empty section the link stays hidden along with
        // its section layout.
        holder.exhibitionShowMore.setOnClickListener(new ShowMoreExhibitionsListener(this));
        holder.galleryShowMore.setOnClickListener(new ShowMoreGalleriesListener(this));
        holder.artShowMore.setOnClickListener(new ShowMoreArtsListener(this));

        if (galleries.isEmpty()) {
            holder.galleryLayout.setVisibility(View.GONE);
        } else {

            holder.galleryLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.galleriesRecycler.setLayoutManager(layoutManager);
            // Same cap as exhibitions. For 7 galleries the first 4 are shown and the show-more
            // link appears; for 4, all are shown and the link is hidden.
            List<GalleryItem> galleries1 = (galleries.size() <= 4) ? galleries.subList(0, galleries.size()) : galleries.subList(0, 4);
            holder.galleryShowMore.setVisibility((galleries.size() > 4) ? View.VISIBLE : View.GONE);
            // The show-more action also serves as the gallery cells' click action.
            GalleryAdapter galleryAdapter = new GalleryAdapter(galleries1, navigator, onShowMoreAction);
            holder.galleriesRecycler.setAdapter(galleryAdapter);
        }

        if (arts.isEmpty()) {
            holder.artLayout.setVisibility(View.GONE);
        } else {
            holder.artLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.artsRecycler.setLayoutManager(layoutManager);

            // Same cap of 4 for art. For 5 arts, the first 4 are shown with the link.
            List<ArtItem> arts1 = (arts.size() <= 4) ? arts.subList(0, arts.size()) : arts.subList(0, 4);
            holder.artShowMore.setVisibility((arts.size() > 4) ? View.VISIBLE : View.GONE);
            // The adapter is kept so onArtFavoriteUpdated can reach its items and selected
            // position.
            artsAdapter = new SearchArtAdapter(arts1, navigator, onShowMoreAction);
            holder.artsRecycler.setAdapter(artsAdapter);
        }
    }

    static final class SearchViewHolder extends RecyclerView.ViewHolder {
        RecyclerView exhibitionsRecycler;
        RecyclerView galleriesRecycler;
        RecyclerView artsRecycler;
        LinearLayout artLayout, galleryLayout, exhibitionLayout;
        TextView exhibitionShowMore, galleryShowMore, artShowMore;

        public SearchViewHolder(View itemView) {
            super(itemView);
            this.exhibitionsRecycler = (RecyclerView) itemView.findViewById(R.id.exhibitionsRecyclerView);
            this.galleriesRecycler = (RecyclerView) itemView.findViewById(R.id.galleryRecyclerView);
            this.artsRecycler = (RecyclerView) itemView.findViewById(R.id.artsRecyclerView);
            this.artLayout = (LinearLayout) itemView.findViewById(R.id.artLayout);
            this.galleryLayout = (LinearLayout) itemView.findViewById(R.id.galleryLayout);
            this.exhibitionLayout = (LinearLayout) itemView.findViewById(R.id.exhibitionLayout);
            this.exhibitionShowMore = (TextView) itemView.findViewById(R.id.txtExhibitionShowMore);
            this.galleryShowMore = (TextView) itemView.findViewById(R.id.txtGalleryShowMore);
            this.artShowMore = (TextView) itemView.findViewById(R.id.txtTrendingArtShowMore);
        }
    }

    /**
     * Takes updated counts for an art and writes them into the row the art child adapter holds at
     * selectedPosition. Nothing happens when the art list is empty.
     */
    public final void onArtFavoriteUpdated(AllArtDetails artDetail) {

        if (!arts.isEmpty()) {
            SearchArtAdapter adapter = artsAdapter;
            Log.d("<<<<", "count from outer : " + artDetail.getFavoriteCount() + " share count" + artDetail.getShareCount());
            // Copy the latest counts into the selected art item and refresh its row
            ArtItem item = adapter.arts.get(adapter.selectedPosition);
            Log.d("<<<<", "count" + item.favoriteCount + " share count" + item.shareCount);
            // ArtItem stores the counts as strings, so the numbers are converted.
            item.favoriteCount = String.valueOf(artDetail.getFavoriteCount());
            item.shareCount = String.valueOf(artDetail.getShareCount());
            // Only the changed row is redrawn.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
