/*
 * Displays the user's owned arts in a two-column grid of ArtGridAdapter cells, or a no-owned-items
 * message when the list is empty. The fragment creates an ArtCollectionPresenter with itself as
 * the callback in onCreateView. onSuccess and onError hide the progress layout, update the views
 * or toast the error, and dispose the presenter. A tap on a cell arrives through onItemClick and
 * is forwarded to the ArtSelectionListener given in the constructor.
 */
package com.syrovio.genies.ui.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.apis.response.art_collection.ArtCollectionModel;
import com.syrovio.genies.common.BaseArtCollectionPresenter.ApiCallback;
import com.syrovio.genies.databinding.OwnedItemsBaseBinding;
import com.syrovio.genies.util.ViewUtils;

import java.util.List;

public final class OwnedFragment extends androidx.fragment.app.Fragment implements ApiCallback, ArtGridAdapter.ItemClickListener {
    boolean dataLoaded;
    RelativeLayout progressLayout;
    ArtCollectionPresenter presenter;
    private OwnedItemsBaseBinding binding;
    private ArtSelectionListener listener;

    public OwnedFragment(ArtSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_owned, container, false);
        // Passing this as the callback routes the presenter's results back to onSuccess and
        // onError below.
        presenter = new ArtCollectionPresenter(this, getActivity());
        return binding.getRoot();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up once the view exists; both callbacks hide it.
        progressLayout = view.findViewById(R.id.progressLayout);
    }

    @Override
    public final void onSuccess(Object value) {
        ArtCollection artCollection = (ArtCollection) value;
        ViewUtils.hideLayout(progressLayout);
        // Only the owned list is read; an empty list shows txtNoOwnedItem instead of the grid.
        List<ArtCollectionModel> items = artCollection.getData().getOwnedArts();
        if (items.size() > 0) {
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.txtNoOwnedItem.setVisibility(View.GONE);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            // Taps on cells come back to onItemClick through this adapter.
            ArtGridAdapter adapter = new ArtGridAdapter(items, this);
            this.binding.recyclerView.setAdapter(adapter);
        } else {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.txtNoOwnedItem.setVisibility(View.VISIBLE);
        }
        // Released after each result, in both branches.
        presenter.dispose();
    }

    @Override
    public final void onError(Throwable e) {
        ViewUtils.hideLayout(this.progressLayout);
        // Skips the toast when the fragment has no context, such as after it is detached.
        if (getContext() != null)
            Toast.makeText(getContext(), presenter.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        presenter.dispose();
    }

    @Override
    public final void onItemClick(String artId) {
        if (this.listener != null)
            this.listener.onArtSelected(artId);
    }
}
