/*
 * Shows every gallery in a list. When the view is created it shows a progress layout and fetches
 * the galleries once off the main thread; on the main thread it then either appends them to the
 * adapter's list or shows an error toast. A plain BaseArtCollectionPresenter holds the
 * subscription and turns failures into text, and onDestroyView disposes it so no result reaches a
 * destroyed view.
 */
package com.syrovio.genies.features.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.discover.GalleryListAdapter;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.timing.model.gallery.GalleryListResponse;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all galleries, fetched once when the view is created; a tap opens the gallery's details.
 */
public final class GalleryListFragment extends BaseFragment {
    /**
     * The same list instance is handed to the adapter, so appending to it here and notifying is
     * enough to refresh the rows.
     */
    private List<ArtistWork> galleries = new ArrayList<>();
    private GalleryListAdapter adapter;
    private RelativeLayout progressLayout;
    private BaseArtCollectionPresenter presenter;

    public GalleryListFragment(Navigator navigator) {
        super(navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exhibition_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressLayout = view.findViewById(R.id.progressLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A tap passes the gallery's id to the navigator under the "gallery_details" route.
        adapter = new GalleryListAdapter(galleries, id -> navigator.navigate("gallery_details", id, null));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.imgBack).setOnClickListener(v -> navigator.goBack());
        presenter = new BaseArtCollectionPresenter(getActivity());
        ViewUtils.showLayout(progressLayout);
        // subscribe returns the Disposable directly, so it is stored here instead of through an
        // observer's onSubscribe.
        presenter.disposable = App.getApiService().getGalleries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError);
    }

    private void onSuccess(GalleryListResponse response) {
        galleries.addAll(response.items);
        adapter.notifyDataSetChanged();
        ViewUtils.hideLayout(progressLayout);
    }

    private void onError(Throwable throwable) {
        // The progress layout is hidden on failure as well as on success.
        ViewUtils.hideLayout(progressLayout);
        Toast.makeText(getActivity(), presenter.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes away keeps a late response from touching released views.
        presenter.dispose();
        super.onDestroyView();
    }
}
