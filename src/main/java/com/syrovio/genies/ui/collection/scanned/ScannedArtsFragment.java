/*
 * Loads the signed-in user's scanned arts through ArtCollectionLoader and shows them in a
 * two-column grid. The view is inflated and the loader made in onCreateView, the request starts in
 * onViewCreated, and the loader calls back into onSuccess or onError, both of which hide the
 * spinner and dispose the loader. A tapped grid cell reaches onCollectionSelected through
 * OwnedCollectionAdapter and navigates by the art's id.
 */
package com.syrovio.genies.ui.collection.scanned;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.apis.response.art_collection.ArtCollectionModel;
import com.syrovio.genies.common.BaseArtCollectionPresenter.ApiCallback;
import com.syrovio.genies.databinding.ItemsBinding;
import com.syrovio.genies.ui.ownedcollection.ArtCollectionLoader;
import com.syrovio.genies.ui.ownedcollection.OwnedCollectionAdapter;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

import java.util.List;

/**
 * Lists the arts the current user has scanned; a tapped art opens its profile details.
 */
public final class ScannedArtsFragment extends BaseFragment implements ApiCallback<ArtCollection>,
        OwnedCollectionAdapter.OnCollectionSelectedListener {
    private ItemsBinding binding;
    private RelativeLayout progressLayout;
    private ArtCollectionLoader presenter;

    public ScannedArtsFragment(Navigator navigator) {
        super(navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scaned_art_list, container, false);
        presenter = new ArtCollectionLoader(this, getActivity());
        binding.imgBack.setOnClickListener(v -> navigator.goBack());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = view.findViewById(R.id.progressLayout);
        ViewUtils.showLayout(progressLayout);
        // The "scanned" kind and the session user's id choose what the loader fetches, so
        // UserSession.getUser() must already hold a signed-in user when the view is created.
        presenter.loadArts(UserSession.getUser().getId(), "scanned");
    }

    @Override
    public void onSuccess(ArtCollection artCollection) {
        ViewUtils.hideLayout(progressLayout);
        List<ArtCollectionModel> items = artCollection.getData().getScannedArts();
        // An empty list shows the no-item text instead of the grid; on a non-empty list the grid's
        // layout manager and adapter are set afresh on each success.
        if (items.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.txtNoOwnedItem.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.setAdapter(new OwnedCollectionAdapter(items, this));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.txtNoOwnedItem.setVisibility(View.VISIBLE);
        }
        // The loader is disposed once the one answer this screen needs has been shown.
        presenter.dispose();
    }

    @Override
    public void onError(Throwable e) {
        ViewUtils.hideLayout(progressLayout);
        Toast.makeText(getContext(), presenter.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        presenter.dispose();
    }

    @Override
    public void onCollectionSelected(String id) {
        // The third argument is null, so only the id travels to the "profile_art_details" route.
        navigator.navigate("profile_art_details", id, null);
    }
}
