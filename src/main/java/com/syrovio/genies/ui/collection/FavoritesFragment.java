/*
 * Shows the signed-in user's favorite arts in a two-column grid, or a no-favorites message when
 * the list is empty. onCreateView inflates the layout and creates an ArtCollectionLoader with this
 * fragment as its callback. onViewCreated shows the progress layout and asks the loader for the
 * user's "favorites". onSuccess or onError hides the progress, updates the views and disposes the
 * loader. A tap in OwnedCollectionAdapter reaches onCollectionSelected, which forwards the id to
 * the ArtSelectionListener given in the constructor.
 */
package com.syrovio.genies.ui.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.R;
import com.syrovio.genies.common.BaseArtCollectionPresenter.ApiCallback;
import com.syrovio.genies.databinding.FavoritesBaseBinding;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.apis.response.art_collection.ArtCollectionModel;
import com.syrovio.genies.ui.ownedcollection.ArtCollectionLoader;
import com.syrovio.genies.ui.ownedcollection.OwnedCollectionAdapter;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

import java.util.List;

public final class FavoritesFragment extends androidx.fragment.app.Fragment implements ApiCallback,
        OwnedCollectionAdapter.OnCollectionSelectedListener {
    private FavoritesBaseBinding binding;
    private RelativeLayout progressLayout;
    private ArtCollectionLoader presenter;
    /**
     * May be null; a selection is then ignored.
     */
    private ArtSelectionListener listener;

    public FavoritesFragment(ArtSelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false);
        // Created here, before onViewCreated, which uses it to start the request.
        this.presenter = new ArtCollectionLoader(this, getActivity());
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressLayout = view.findViewById(R.id.progressLayout);
        // With no user in the session, no request is made, so neither callback runs and the views
        // keep their layout defaults.
        if (UserSession.getUser() == null) return;
        ViewUtils.showLayout(progressLayout);
        // Load the current user's favorites
        String userId = UserSession.getUser().getId();
        this.presenter.loadArts(userId, "favorites");
    }

    @Override
    public final void onSuccess(Object value) {
        ArtCollection artCollection = (ArtCollection) value;
        ViewUtils.hideLayout(progressLayout);
        // Reads the favorite list from the response data; a null list would throw at size().
        List<ArtCollectionModel> items = artCollection.getData().getFavoriteArts();
        if (items.size() > 0) {
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.txtNoFavoritesItem.setVisibility(View.GONE);
            // Two columns with vertical scrolling; a new manager and a new adapter are built on
            // every success.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            OwnedCollectionAdapter adapter = new OwnedCollectionAdapter(items, this);
            this.binding.recyclerView.setAdapter(adapter);
        } else {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.txtNoFavoritesItem.setVisibility(View.VISIBLE);
        }
        // Disposed after each result, whichever branch ran.
        this.presenter.dispose();
    }

    @Override
    public final void onError(Throwable e) {
        ViewUtils.hideLayout(this.progressLayout);
        // getContext is null once the fragment is detached, so the toast is skipped then.
        if (getContext() != null)
            Toast.makeText(getContext(), this.presenter.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        this.presenter.dispose();
    }

    @Override
    public final void onCollectionSelected(String id) {
        if (this.listener != null)
            this.listener.onArtSelected(id);
    }
}
