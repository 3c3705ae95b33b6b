/*
 * Shows one art's details and lets the user favourite, share or download it, with every count
 * change going through ArtDetailsPresenter. When an art object is given, showArt draws it at once;
 * when only an id is given, onViewCreated starts presenter.loadArtDetails and the showArtDetails
 * callback stores the art and calls showArt. Each favourite, share or download builds an
 * ArtCountRequest in updateCount, and the showArtCount answer redraws the three counts and
 * re-checks favourite status, which showFavorited fills in. The presenter must be given this view
 * in onViewCreated before any load starts.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.art_action.ArtCountRequest;
import com.syrovio.genies.apis.response.art_action.ArtDetailCount;
import com.syrovio.genies.apis.response.art_action.CountArtDetail;
import com.syrovio.genies.apis.response.art_action.CountData;
import com.syrovio.genies.apis.response.art_action.CountGallery;
import com.syrovio.genies.apis.response.art_action.CountUser;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.apis.response.matchArt.ArtCategories;
import com.syrovio.genies.apis.response.matchArt.Description;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;
import com.syrovio.genies.databinding.ArtDetailsBindingBase;
import com.syrovio.genies.ui.landing_page.scan.youtube.MyYouTubeActivity;
import com.syrovio.genies.util.DataCleanUtils;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Shows one art: image, name, counts, price, artist, description, link, gallery, owners and
 * exhibitions. Opened with the art itself (a scan) or with its id, which is then loaded.
 */
public class ArtDetailsFragment extends BaseFragment implements ArtDetailsView {

    /** The art shown; null until it is loaded when the screen was opened by id. */
    public AllArtDetails artDetails;
    /**
     * Set only by the id constructor; read once, to load the art when artDetails is still null.
     */
    private String artId;
    protected ArtDetailsBindingBase binding;
    /**
     * Obtained through ViewModelProviders, so the same ArtDetailsPresenter instance is returned
     * for this fragment while its ViewModel store lives.
     */
    protected ArtDetailsPresenter presenter;
    private RelativeLayout progressLayout;

    /**
     * Used when the art is already in hand, so onViewCreated draws it without any load request.
     */
    public ArtDetailsFragment(Navigator navigator, AllArtDetails artDetails) {
        super(navigator);
        this.artDetails = artDetails;
    }

    public ArtDetailsFragment(Navigator navigator, String artId) {
        super(navigator);
        this.artId = artId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_art_detail, container, false);
        presenter = ViewModelProviders.of(this).get(ArtDetailsPresenter.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set before loadArtDetails or checkFavoriteStatus runs below, so the
        // presenter's answers have a view to reach.
        presenter.setView(this);
        progressLayout = view.findViewById(R.id.progressLayout);
        binding.imgBack.setOnClickListener(clicked -> navigator.goBack());
        // These listeners read artDetails only when tapped, not now, so on the id path they see
        // the art that showArtDetails stores later.
        binding.rlParentArtist.setOnClickListener(clicked -> navigator.navigate("artist_details", artDetails.getArtist().getId(), null));
        binding.galleryName.setOnClickListener(clicked -> navigator.navigate("gallery_details", artDetails.getGallery().getId(), null));
        binding.autherDetail.setOnClickListener(clicked -> navigator.navigate("expert_list", firstCategory(), artDetails));
        binding.video.setOnClickListener(clicked -> openVideo());
        binding.icon.setOnClickListener(clicked -> share());
        binding.download.setOnClickListener(clicked -> download());
        binding.fabFav.setOnClickListener(clicked -> updateCount("favorite"));
        binding.webLayout.setOnClickListener(clicked -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(artDetails.getWeblink()))));
        // A given art is drawn immediately; otherwise the spinner stays up until showArtDetails or
        // showLoadError hides it.
        if (artDetails != null) {
            showArt();
        } else {
            ViewUtils.showLayout(progressLayout);
            presenter.loadArtDetails(artId);
        }
    }

    /**
     * Each optional part hides its views when its data is missing: a null or empty price hides the
     * price and its symbol, no artist hides the artist row, no description hides both the text and
     * the author block, and link, video, gallery, owners and exhibitions are handled the same way.
     * The favourite check at the end is why a redraw also refreshes the heart.
     */
    private void showArt() {
        ViewUtils.hideLayout(progressLayout);
        Glide.with(this).load(artDetails.getFull_path()).into(binding.artImage);
        Glide.with(this).load(artDetails.getThumb_path()).into(binding.blurImage);
        binding.artName.setText(DataCleanUtils.clean(artDetails.getName()));
        showCounts(artDetails.getFavoriteCount(), artDetails.getShareCount(), artDetails.getDownloadCount());
        if (artDetails.getPrice() == null || artDetails.getPrice().isEmpty()) {
            binding.priceSymbol.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
        } else {
            binding.price.setText(artDetails.getPrice());
        }
        if (artDetails.getArtist() == null) {
            binding.rlParentArtist.setVisibility(View.GONE);
        } else {
            binding.txtArtist.setText(DataCleanUtils.clean(artDetails.getArtist().getName()));
        }
        if (artDetails.getDescriptions() == null || artDetails.getDescriptions().isEmpty()) {
            binding.txtReadMore.setVisibility(View.GONE);
            binding.autherDetail.setVisibility(View.GONE);
        } else {
            // Only the first description is shown; its author, when present, gets a circle-cropped
            // picture and the block stays visible as the way into the expert list.
            Description description = artDetails.getDescriptions().get(0);
            binding.txtReadMore.setText(DataCleanUtils.clean(description.getDescription()));
            if (description.getAuthor() == null) {
                binding.autherDetail.setVisibility(View.GONE);
            } else {
                binding.authorName.setText(DataCleanUtils.clean(description.getAuthor().getName()));
                Glide.with(this).load(description.getAuthor().getThumbPath()).apply(RequestOptions.circleCropTransform()).into(binding.imageWriter);
            }
        }
        if (artDetails.getWeblink() == null || artDetails.getWeblink().isEmpty()) {
            binding.webLayout.setVisibility(View.GONE);
            binding.webLinkView.setVisibility(View.GONE);
        } else {
            binding.webLink.setText(artDetails.getWeblink());
        }
        if (artDetails.getVideolink() == null || artDetails.getVideolink().isEmpty()) {
            binding.video.setVisibility(View.GONE);
        }
        if (artDetails.getGallery() == null) {
            binding.galleryName.setVisibility(View.GONE);
            binding.icon1.setVisibility(View.GONE);
        } else {
            binding.galleryName.setText(DataCleanUtils.clean(artDetails.getGallery().getName()));
            Glide.with(this).load(artDetails.getGallery().getThumbPath()).apply(RequestOptions.circleCropTransform()).into(binding.icon1);
        }
        if (artDetails.getOwners() == null || artDetails.getOwners().isEmpty()) {
            binding.llOwnerShipExpandLayout.setVisibility(View.GONE);
        } else {
            binding.ohRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.ohRecyclerView.setAdapter(new OwnerAdapter(artDetails.getOwners()));
        }
        if (artDetails.getExhibitions() == null || artDetails.getExhibitions().isEmpty()) {
            binding.llExhibitionExpandLayout.setVisibility(View.GONE);
        } else {
            binding.ehRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.ehRecyclerView.setAdapter(new ExhibitionAdapter(artDetails.getExhibitions()));
        }
        // Favourite state is fetched separately after every draw; the heart only fills if
        // showFavorited is called back.
        presenter.checkFavoriteStatus(artDetails.getId());
    }

    private void showCounts(int favorites, int shares, int downloads) {
        binding.txtFavoriteCount.setText(String.valueOf(favorites));
        binding.txtShareCount.setText(String.valueOf(shares));
        binding.txtDownloadCount.setText(String.valueOf(downloads));
    }

    /**
     * Tells the server the user favourited, shared or downloaded this art; it answers the new counts.
     */
    private void updateCount(String purpose) {
        // The request names the art, the purpose ("favorite", "share" or "download"), the session
        // user and, only when the art has one, its gallery.
        ArtCountRequest request = new ArtCountRequest();
        CountArtDetail art = new CountArtDetail();
        art.setId(artDetails.getId());
        request.setArtDetailCount(art);
        request.setPurpose(purpose);
        CountUser user = new CountUser();
        user.setId(UserSession.getUser().getId());
        request.setUser(user);
        if (artDetails.getGallery() != null) {
            CountGallery gallery = new CountGallery();
            gallery.setId(artDetails.getGallery().getId());
            request.setGallery(gallery);
        }
        presenter.loadArtCount(artDetails.getId(), request);
    }

    /** The art's first category, whose experts the author block lists; "" when it has none. */
    private String firstCategory() {
        List<ArtCategories> categories = artDetails.getCategories();
        return categories == null || categories.isEmpty() ? "" : categories.get(0).getName();
    }

    private void openVideo() {
        startActivity(new Intent(getContext(), MyYouTubeActivity.class).putExtra("url", artDetails.getVideolink()));
    }

    private void share() {
        // The shared text is the full image path and the chooser's title is the cleaned name; the
        // share count is sent as soon as the chooser opens, whether or not a target is picked.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, artDetails.getFull_path());
        startActivity(Intent.createChooser(send, DataCleanUtils.clean(artDetails.getName())));
        updateCount("share");
    }

    private void download() {
        // DownloadManager saves the full image to the public Pictures folder as the art id plus
        // ".jpg", e.g. id "a1" gives a1.jpg; enqueue returns at once, so the download count is
        // sent before the file finishes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(artDetails.getFull_path()))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, artDetails.getId() + ".jpg");
        ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        updateCount("download");
    }

    @Override
    public void showArtDetails(MatchArtInfo data) {
        // The loaded art replaces the null field before drawing, so the listeners set in
        // onViewCreated act on it from now on.
        artDetails = data.getData();
        showArt();
    }

    @Override
    public void showArtCount(ArtDetailCount data) {
        // Only the three count labels change here; the art object keeps its old counts, which is
        // why GalleryArtFragment copies two of them back.
        CountData counts = data.getData();
        showCounts(counts.getFavoriteCount(), counts.getShareCount(), counts.getDownloadCount());
        // The status check only ever fills the heart, so it starts unfilled before each check.
        binding.imgFavorite.setImageResource(R.drawable.like_empty);
        presenter.checkFavoriteStatus(artDetails.getId());
    }

    @Override
    public void showFavorited() {
        binding.imgFavorite.setImageResource(R.drawable.like_fill);
    }

    /**
     * A failed load leaves only the not-found text; a failed count update keeps the screen as it is.
     */
    @Override
    public void showLoadError(boolean connectionError) {
        ViewUtils.hideLayout(progressLayout);
        // The flag decides the outcome: true hides the parallax content and the menu and shows the
        // not-found text, false only removes the spinner.
        if (connectionError) {
            binding.txtNotFound.setVisibility(View.VISIBLE);
            binding.parallax.setVisibility(View.GONE);
            binding.llArtMenu.setVisibility(View.GONE);
        }
    }
}
