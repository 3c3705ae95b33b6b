/*
 * Shows a paged, two-column grid of art and loads more pages as the user scrolls. The fragment
 * asks ArtListPresenter for a page, and the presenter calls back showArts or showError.
 * ArtListScrollListener reads the loading, currentPage and totalPages fields to decide when to
 * call loadNextPage again. The art list is shared with ArtGridAdapter, so each page is appended to
 * that same list and the grid is redrawn. A tap on an art opens its details through the navigator.
 */
package com.syrovio.genies.ui.browse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.arts.ArtListResponse;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.databinding.OwnedArtsBaseBinding;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ArtListFragment extends BaseFragment implements ArtGridAdapter.OnArtClickListener, ArtListView {

    private OwnedArtsBaseBinding binding;
    private ArtListPresenter presenter;
    private ArtGridAdapter adapter;

    /**
     * The next page to request. It starts at 1 and goes up by one after each successful page.
     */
    int currentPage = 1;
    /**
     * True from a request until its success or error, so only one page is fetched at a time.
     */
    boolean loading;
    /**
     * Marks the first request, the only one that shows the full-screen progress layout.
     */
    private boolean firstLoad = true;
    private RelativeLayout progressLayout;
    /**
     * Zero until the first response, which keeps ArtListScrollListener from asking for more before
     * then.
     */
    int totalPages;
    private List<AllArtDetails> arts = new ArrayList<>();

    public ArtListFragment(Navigator navigator) {
        super(navigator);
    }

    /**
     * Bound to the back image, and goes back through the navigator.
     */
    private void onReloadClick(View v) {
        navigator.goBack();
    }

    final void loadNextPage() {
        if (!loading) {
            // When offline no request is made and loading stays false, so a later scroll can try
            // again.
            if (StringUtils.isNetworkAvailable(getContext())) {
                if (firstLoad) {
                    ViewUtils.showLayout(progressLayout);
                }
                presenter.loadArtList(currentPage);
                loading = true;
            } else
                ViewUtils.showErrorSnackbar(binding.recyclerView, requireContext().getResources().getString(R.string.no_internet));

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_art_list, container, false);
        // The presenter comes from the fragment's ViewModelProviders store, so repeated calls for
        // this fragment return the same instance.
        presenter = ViewModelProviders.of(this).get(ArtListPresenter.class);
        binding.imgBack.setOnClickListener(this::onReloadClick);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);

        // The view is set before the first load so the presenter has somewhere to deliver the
        // result.
        presenter.setView(this);
        List<AllArtDetails> convertedList = arts;
        binding.recyclerView.setVisibility(View.VISIBLE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        // 1 is the vertical orientation constant.
        mLayoutManager.setOrientation(1);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ArtGridAdapter(convertedList, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new ArtListScrollListener(this, mLayoutManager));


        // This is the first request; later pages are triggered by the scroll listener.
        loadNextPage();


    }

    @Override
    public void showArts(ArtListResponse response) {
        if (firstLoad) {
            ViewUtils.hideLayout(progressLayout);
            firstLoad = false;
        }
        loading = false;
        totalPages = response.getTotalPages();
        // For totalPages 3, after page 1 currentPage becomes 2 and the progress row is shown.
        // After page 2 it becomes 3 and the row is hidden.
        currentPage++;
        if (currentPage < totalPages)
            adapter.showLoading = true;
        else
            adapter.showLoading = false;
        // Appending to arts grows the list the adapter already holds, because both refer to the
        // same list.
        arts.addAll(response.getData());
        Log.d("<<<", "Art count :" + arts.size());
        adapter.arts = arts;
        adapter.notifyDataSetChanged();
        // The empty-state text shows only while no art has arrived.
        binding.txtNoOwnedItem.setVisibility(arts.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onArtClick(AllArtDetails art) {
        // Opens the details screen with an empty id and the tapped art as its argument.
        navigator.navigate("art_details", "", art);
    }


    /**
     * Clears the loading flag, so that after an error the next
     * page is requested from scrolling.
     */
    @Override
    public void showError(String errorMessage) {

        if (firstLoad) {
            ViewUtils.hideLayout(progressLayout);
            firstLoad = false;
        }
        loading = false;
        // On the first request this runs after the full-screen progress layout has been hidden, so
        // the message is not covered.
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();

    }
}
