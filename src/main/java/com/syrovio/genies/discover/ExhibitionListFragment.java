/*
 * Shows a vertical list of exhibitions fetched from the API service. The adapter is built in the
 * constructor over the same list that onSuccess later appends to, so one notifyDataSetChanged is
 * enough to display new rows. onViewCreated wires the views, creates the presenter, shows the
 * progress overlay and subscribes on the IO scheduler, with results delivered on the main thread.
 * The observer is handed the presenter, and both callbacks here hide the overlay and dispose that
 * presenter.
 */
package com.syrovio.genies.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.timing.model.exhibition.ExhibitionListResponse;
import com.syrovio.genies.discover.presenter.ExhibitionListPresenter;
import com.syrovio.genies.discover.presenter.ExhibitionListPresenter.ExhibitionListObserver;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitionListFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback
{
    private GalleryAdapter adapter;
    private ImageView backButton;
    private RecyclerView recyclerView;

    private RelativeLayout progressLayout;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<Exhibition2> exhibitions = new ArrayList<>();
    private ExhibitionListPresenter presenter;

    public ExhibitionListFragment(Navigator navigator)
    {
        super(navigator);
        adapter = new GalleryAdapter(exhibitions, navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.exhibition_list_layout, container, false);
    }

    /**
     * Any exception from the navigator is printed and swallowed, so a failed back navigation
     * leaves this screen as it is.
     */
    private void onBackClick(View v)
    {
        try
        { navigator.goBack(); }
        catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        backButton = v.findViewById(R.id.imgBack);
        progressLayout = v.findViewById(R.id.progressLayout);
        recyclerView  = v.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(view -> onBackClick(view));
        // Created before the request is subscribed, because the observer below is constructed with
        // this presenter.
        presenter = new ExhibitionListPresenter(this, getActivity());

        ViewUtils.showLayout(progressLayout);

        App.getApiService()
            .getExhibitions()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ExhibitionListObserver(presenter));
    }

    @Override
    public void onDestroyView()
    {
        // Disposed here as well as in the callbacks, so leaving the screen while the request is
        // pending also releases the presenter.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object response)
    {
        // The cast expects the response type of the exhibitions call, and its items are appended
        // after any rows already in the list.
        ExhibitionListResponse exhibitionsResponse = (ExhibitionListResponse) response;
        exhibitions.addAll(exhibitionsResponse.items);
        adapter.notifyDataSetChanged();
        ViewUtils.hideLayout(progressLayout);
        presenter.dispose();
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The overlay is hidden before the toast, and the text shown comes from the presenter's
        // own mapping of the throwable.
        ViewUtils.hideLayout(progressLayout);
        presenter.dispose();
        String errorMessage = presenter.getErrorMessage(throwable);
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
