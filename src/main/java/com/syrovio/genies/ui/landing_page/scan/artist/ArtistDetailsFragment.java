/*
 * Loads one artist by id and shows the picture, name, bio and a horizontal strip of the artist's
 * works. onViewCreated fires the detail and collection requests together, zips them into a
 * MergeArtistData on an IO thread and delivers it to showArtist on the main thread. Any failure
 * goes to GenericRetrofitErrorHandler, which calls back ErrorMsg or ErrorObject to hide the
 * spinner and toast. The subscription lives in the fragment's own CompositeDisposable, which
 * onDestroyView clears.
 */
package com.syrovio.genies.ui.landing_page.scan.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.artist.ArtistCollection;
import com.syrovio.genies.apis.response.artist.ArtistData;
import com.syrovio.genies.apis.response.artist.ArtistDetails;
import com.syrovio.genies.apis.response.artist.MergeArtistData;
import com.syrovio.genies.databinding.ArtistDetailBaseBinding;
import com.syrovio.genies.ui.landing_page.scan.adapter.ArtistCollectionAdapter;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * An artist's picture, name, bio and works, loaded by the artist's id.
 */
public class ArtistDetailsFragment extends BaseFragment implements GenericRetrofitErrorHandler.IErrorCallback {

    private String artistId;
    private ArtistDetailBaseBinding binding;
    private RelativeLayout progressLayout;
    /**
     * Cleared in onDestroyView so a late answer is not delivered after the view is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ArtistDetailsFragment(Navigator navigator, String artistId) {
        super(navigator);
        this.artistId = artistId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail, container, false);
        return binding.getRoot();
    }

    /**
     * The artist and the artist's works are asked for together and shown as one MergeArtistData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = view.findViewById(R.id.progressLayout);
        binding.imgBack.setOnClickListener(clicked -> navigator.goBack());
        ViewUtils.showLayout(progressLayout);
        // Single.zip waits for both answers and emits once; if either request fails, the merged
        // result is never built and the error handler runs instead.
        disposables.add(Single.zip(App.getApiService().getArtistDetail(artistId), App.getApiService().getArtistCollection(artistId),
                (ArtistDetails details, ArtistCollection collection) -> {
                    MergeArtistData merged = new MergeArtistData();
                    merged.setArtistData(details.getData());
                    merged.setArtistCollectionData(collection.getData());
                    return merged;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArtist, new GenericRetrofitErrorHandler(this)::handle));
    }

    private void showArtist(MergeArtistData data) {
        ViewUtils.hideLayout(progressLayout);
        ArtistData artist = data.getArtistData();
        // The same full-size picture fills both the portrait and the blurred background.
        Glide.with(this).load(artist.getFullPath()).into(binding.imgArtist);
        Glide.with(this).load(artist.getFullPath()).into(binding.blurImage);
        binding.txtArtistName.setText(StringUtils.clean(artist.getName()));
        binding.txtReadMore.setText(StringUtils.clean(artist.getBio()));
        // A null or empty works list hides the whole works section; otherwise
        // ArtistCollectionAdapter gets this screen's navigator, so a tapped work opens its own art
        // page.
        if (data.getArtistCollectionData() == null || data.getArtistCollectionData().isEmpty()) {
            binding.workByArtistLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(new ArtistCollectionAdapter(data.getArtistCollectionData(), navigator));
        }
    }

    @Override
    public void ErrorMsg(String msg) {
        ViewUtils.hideLayout(progressLayout);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse response) {
        // A server error body is reduced to its message and shown the same way as any other error.
        ErrorMsg(response.getResponseMessage());
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the pending zip, so showArtist and the error callbacks cannot run
        // against a destroyed binding.
        disposables.clear();
        super.onDestroyView();
    }
}
