/*
 * Shows one exhibition's maps as horizontally paged images and opens a dialog listing the index
 * entries of the map in view. onViewCreated sets up the adapter, a pager snap and a scroll
 * listener, then asks the presenter to load the exhibition by id. onSuccess fills the map list
 * shared with the adapter and seeds the dialog entries from the first map. onSearchClick uses the
 * position the scroll listener recorded to choose which map's entries go into the dialog.
 */
package com.syrovio.genies.discover;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.Index;
import com.syrovio.genies.apis.response.InternalMap;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.discover.presenter.ExhibitionPresenter;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionMapFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback
{
    private AppCompatImageView searchButton;
    private ExhibitionPresenter presenter;
    /**
     * Shared by reference with mapAdapter, so onSuccess fills it in place.
     */
    private List<InternalMap> mapList = new ArrayList<>();
    /**
     * The same list instance is passed to every MapDetailDialog, and it is cleared and refilled on
     * each search click.
     */
    private List<Index> dialogIndexes = new ArrayList<>();
    private ExhibitionMapAdapter mapAdapter;
    private String exhibitionId;
    private RecyclerView mapRecycler;
    private RelativeLayout progressLayout;
    /**
     * Index into mapList of the first visible page when scrolling last stopped. It stays 0 until
     * the first scroll settles.
     */
    int scrollPosition;
    private ImageView backButton;

    public ExhibitionMapFragment(Navigator navigator, String exhibitionId)
    {
        super(navigator);
        this.exhibitionId = exhibitionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.exhibitions_map_layout, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        mapRecycler = v.findViewById(R.id.galleryRecyclerView);
        progressLayout = v.findViewById(R.id.progressLayout);
        searchButton = v.findViewById(R.id.search);
        searchButton.setOnClickListener(view -> onSearchClick(view));
        backButton = v.findViewById(R.id.imgBack);
        backButton.setOnClickListener(view -> onBackClick(view));

        mapAdapter = new ExhibitionMapAdapter(mapList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mapRecycler.setLayoutManager(layoutManager);
        mapRecycler.setAdapter(mapAdapter);

        mapRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Remember the map in view once scrolling stops
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // With the pager snap this is the page the user settled on. For example, after
                    // two swipes from the start it becomes 2, and a search then shows the entries
                    // of mapList.get(2).
                    scrollPosition = ((LinearLayoutManager)mapRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        });

        // Snaps each fling to one whole page, so the first visible item is the map actually on
        // screen.
        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(mapRecycler);

        presenter = new ExhibitionPresenter(this, getActivity());
        ViewUtils.showLayout(progressLayout);
        // The progress overlay stays up until onSuccess or onError hides it. The showcase below is
        // built right after the request starts, and its single-use key is this class's name.
        presenter.loadExhibition(exhibitionId);

        // Showcase hint on the search button
        new io.a.a.a.a.MaterialShowcaseView.Builder(getActivity())
                .setTarget(searchButton)
                .setTitleText(getString(R.string.find))
                .setDismissText(getString(R.string.done))
                .setContentText(getString(R.string.find_on_map))
                .renderOverNavigationBar()
                .setSingleUse(ExhibitionMapFragment.class.getName())
                .show();
    }

    private void onSearchClick(View v)
    {
        // An existing fragment tagged "dialog" is removed in the same transaction, so the new
        // dialog replaces it rather than stacking on top.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null)
            ft.remove(prev);

        // Adding the transaction to the back stack lets the back button pop the dialog.
        ft.addToBackStack(null);

        dialogIndexes.clear();
        // With no maps loaded the dialog opens with an empty list. Otherwise it gets the entries
        // of the map at scrollPosition.
        if(!mapList.isEmpty())
        {
            InternalMap internalMap = mapList.get(scrollPosition);
            Log.d("<<<","Size"+internalMap.index);
            dialogIndexes.addAll(internalMap.index);
        }
        Log.d("<<<","Pos"+scrollPosition);
        DialogFragment mapDetailDialog = new MapDetailDialog(dialogIndexes);
        mapDetailDialog.show(ft, "dialog");
    }

    private void onBackClick(View v)
    {
        try
        { navigator.goBack(); }
        catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onDestroyView()
    {
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object response)
    {
        ExhibitionDetailResponse detailResponse = (ExhibitionDetailResponse) response;

        // An empty maps list leaves the adapter and the dialog entries untouched. Otherwise the
        // first map's entries are preloaded into dialogIndexes, which matches the starting
        // scrollPosition of 0.
        if(!detailResponse.exhibition.maps.isEmpty())
        {
            mapList.addAll(detailResponse.exhibition.maps);
            mapAdapter.notifyDataSetChanged();
            dialogIndexes.addAll(mapList.get(0).index);
        }
        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The message is read from the presenter before it is disposed.
        String message = presenter.getErrorMessage(throwable);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }
}
