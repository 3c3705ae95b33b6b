/*
 * Shows one exhibition's details screen: header image, name, status, date range, web link,
 * expandable description and a horizontal list of artist works. onViewCreated wires the views and
 * buttons, shows the progress overlay, asks ExhibitionPresenter to load the exhibition by the id
 * given at construction, and queues a single-use tutorial over the programs and map buttons. The
 * presenter answers through onSuccess or onError; both paths dispose the presenter and hide the
 * overlay. The same id drives the map and programs routes, and the link written into the text view
 * is the one opened on tap.
 */
package com.syrovio.genies;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.presenter.ExhibitionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.util.ExpandableText;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.a.a.a.a.MaterialShowcaseSequence;
import io.a.a.a.a.MaterialShowcaseView;
import io.a.a.a.a.ShowcaseConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExhibitionDetailsFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback {

    private TextView galleryName, galleryStatus, readMoreText, webLink, notFoundText, startDate, endDate;
    private ImageView galleryIcon, galleryImage;
    private RelativeLayout progressLayout;
    private RecyclerView recyclerView;
    ProgressBar progressBar;

    private LinearLayout webLinkLayout, galleriesLayout, artistLayout;
    private View webLinkView;
    private ImageView backButton;
    private AppCompatImageView programsButton, mapButton;
    private String exhibitionId;
    private ExhibitionPresenter presenter;
    private ParallaxScrollView parallaxScroll;

    public ExhibitionDetailsFragment(Navigator navigator, String exhibitionID) {
        super(navigator);
        this.exhibitionId = exhibitionID;

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exhibition_details_layout, container, false);
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // Created before the load call below, since the presenter is both the data source and the
        // formatter of error messages shown in onError.
        presenter = new ExhibitionPresenter(this, getActivity());
        galleryIcon = view.findViewById(R.id.galleryIcon);

        programsButton = view.findViewById(R.id.list);

        programsButton.setOnClickListener(view1 -> openPrograms(view1));

        mapButton = view.findViewById(R.id.map);
        mapButton.setOnClickListener(view1 -> openMap(view1));

        progressLayout = view.findViewById(R.id.progressLayout);

        galleryImage = view.findViewById(R.id.galleryImage);
        galleryName = view.findViewById(R.id.galleryName);
        galleryStatus = view.findViewById(R.id.galleryStatus);
        webLink = view.findViewById(R.id.webLink);
        webLinkLayout = view.findViewById(R.id.webLinkLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        galleriesLayout = view.findViewById(R.id.galleriesLayout);
        backButton = view.findViewById(R.id.imgBack);
        readMoreText = view.findViewById(R.id.txtReadMore);
        webLinkView = view.findViewById(R.id.webLinkView);
        notFoundText = view.findViewById(R.id.txtNotFound);
        artistLayout = view.findViewById(R.id.rlParentArtist);
        parallaxScroll = view.findViewById(R.id.parallax);
        progressBar = view.findViewById(R.id.progressBar);

        backButton.setOnClickListener(view1 -> goBack(view1));

        startDate = view.findViewById(R.id.startDate);
        endDate = view.findViewById(R.id.endDate);

        webLinkLayout.setOnClickListener(view1 -> openWebLink(view1));

        // Overlay is shown before the load starts and is hidden in onDataLoaded or onError,
        // whichever the presenter calls.
        ViewUtils.showLayout(progressLayout);

        presenter.loadExhibition(exhibitionId);

        // show tutorial view
        ShowcaseConfig config = new ShowcaseConfig(getContext());
        config.setDelay(0L);
        MaterialShowcaseSequence tapTargetSequence = new MaterialShowcaseSequence(getActivity(), "");
        // The class name is the single-use key, so the sequence is tied to this screen.
        tapTargetSequence.setSingleUse(ExhibitionDetailsFragment.class.getName());
        tapTargetSequence.setConfig(config);
        // Programs is added first, so its hint comes before the map hint; its dismiss label reads
        // next and the last item's reads done.
        tapTargetSequence
                .addSequenceItem(new MaterialShowcaseView.Builder(getActivity()).setTarget(programsButton)
                        .setTitleText(requireContext().getResources().getString(R.string.programs))
                        .setContentText(getString(R.string.see_programs)).renderOverNavigationBar()
                        .setDismissText(getString(R.string.next)).build());

        tapTargetSequence
                .addSequenceItem(new MaterialShowcaseView.Builder(getActivity()).setTarget(mapButton)
                        .setTitleText(getString(R.string.map))
                        .setContentText(getString(R.string.internal_map))
                        .renderOverNavigationBar().setDismissText(getString(R.string.done))
                        .build());
        // The zero value is set again just before the sequence starts, so the config holds it when
        // show() runs.
        config.setDelay(0L);
        // Runs while the exhibition is still loading; both target buttons are already attached to
        // the view.
        tapTargetSequence.show();
    }

    @Override
    public final void onSuccess(Object object) {
        // Delegates so the same handling can also be called directly with a loaded response.
        onDataLoaded(object);
    }

    public final void onDataLoaded(Object object) {
        // Unchecked cast: anything other than an ExhibitionDetailResponse throws
        // ClassCastException here.
        ExhibitionDetailResponse response = (ExhibitionDetailResponse) object;
        Log.d("<<<", "onDataLoaded");
        Exhibition2 exhibition = response.exhibition;
        // A null exhibition skips every field update but still reaches dispose and hides the
        // overlay, leaving the layout's defaults visible.
        if (exhibition != null) {
            ((GlideRequests) Glide.with(galleryIcon.getContext())).load(exhibition.imageUrl)
                    .apply(RequestOptions.circleCropTransform()).into(galleryIcon);

            // Bar is shown before the header image request and hidden by the listener once the
            // resource is ready.
            progressBar.setVisibility(View.VISIBLE);
            ((GlideRequests) Glide.with(galleryImage.getContext())).load(exhibition.imageUrl)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .dontAnimate()
                    .into(galleryImage);
            // Zoom-in is set as the header image's pending animation, the same resource each list
            // row uses.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
            galleryImage.setAnimation(anim);

            galleryName.setText(StringUtils.normalize(exhibition.name));

            // A null or empty link hides both the link row and its companion view, so openWebLink
            // cannot be tapped with empty text.
            if (exhibition.webLink != null && !exhibition.webLink.isEmpty()) {
                webLink.setText(exhibition.webLink);
            } else {
                webLinkLayout.setVisibility(View.GONE);
                webLinkView.setVisibility(View.GONE);

            }

            // With no artists the whole gallery section is hidden instead of showing an empty
            // list.
            if (exhibition.artists != null && exhibition.artists.size() > 0) {
                List<ArtistWork> exhibitions = exhibition.artists;

                ArtistWorkAdapter adapter = new ArtistWorkAdapter(exhibitions, navigator);
                // Horizontal list
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                // Set the LayoutManager for the RecyclerView
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                galleriesLayout.setVisibility(View.GONE);
            }

            // Status compares now with the start and end in epoch milliseconds: for start 1000 and
            // end 5000, now 3000 gives ongoing, now 6000 gives completed and now 500 gives
            // upcoming.
            long currentTime = System.currentTimeMillis();

            // Exhibition status
            if (currentTime < exhibition.endTime && currentTime > exhibition.startTime) {
                galleryStatus.setText(R.string.ongoing);
                galleryStatus.setTextColor(requireContext().getResources().getColor(R.color
                        .color_green));
            } else if (currentTime >= exhibition.startTime) {
                galleryStatus.setText(R.string.completed);
                galleryStatus.setTextColor(requireContext().getResources().getColor(R.color
                        .color_red));
            } else {
                galleryStatus.setText(R.string.upcoming);
                galleryStatus.setTextColor(requireContext().getResources().getColor(R.color
                        .color_green));
            }

            // Both bounds are formatted as day/month/year in the device's default time zone and
            // locale, then joined into one line on startDate.
            SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy");
            String currentStartDate = s.format(new Date(exhibition.startTime));
            String currentEndDate = s.format(new Date(exhibition.endTime));

            startDate.setText("  " + currentStartDate + " - " + currentEndDate);

            // endDate stays hidden because the line above already holds the end of the range.
            endDate.setVisibility(View.GONE);

            // The literal "No About" value is replaced by the localized no-description string; any
            // other text is normalized and then parsed as HTML.
            String description = StringUtils.normalize(exhibition.about).equals("No About") ?
                    getString(R.string.no_description) : StringUtils.normalize(exhibition.about);


            showDescription(StringUtils.fromHtml(description));
        }

        presenter.dispose();

        ViewUtils.hideLayout(progressLayout);
    }

    @Override
    public final void onError(Throwable e) {
        // On failure the details scroll and both navigation buttons are hidden, leaving the
        // not-found text and a toast with the presenter's message.
        notFoundText.setVisibility(View.VISIBLE);

        parallaxScroll.setVisibility(View.GONE);

        programsButton.setVisibility(View.GONE);
        mapButton.setVisibility(View.GONE);

        Toast.makeText(getActivity(), presenter.getErrorMessage(e), Toast.LENGTH_SHORT).show();

        presenter.dispose();

        ViewUtils.hideLayout(progressLayout);
    }

    private void showDescription(Spanned text) {
        // Create an ExpandableText builder and set its properties
        ExpandableText.ExpandableTextBuilder eTextBuilder = new ExpandableText.ExpandableTextBuilder(getContext())
                .withDefaults();

        // Labels come from resources so they follow the app language; these fields are set after
        // withDefaults so they override its values.
        eTextBuilder.readMoreLabel = getString(R.string.read_more);
        eTextBuilder.readLessLabel = getString(R.string.read_less);
        eTextBuilder.labelUnderlined = false;
        eTextBuilder.expandAnimated = true;

        ExpandableText eText = eTextBuilder.build();

        // Set the text to be expanded/collapsed
        eText.applyTo(readMoreText, text);
    }

    private void openWebLink(View view) {
        String url = webLink.getText().toString();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the view
        // intent.
        startActivity(browserIntent);
    }

    private void goBack(View view) {
        // Any exception from navigation is printed and goes no further, so a back tap does not
        // propagate it.
        try {
            navigator.goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map and programs navigate by the constructor's id, not by loaded data, so both routes can be
     * taken before loading finishes.
     */
    private void openMap(View view) {
        navigator.navigate("exhibition_map", exhibitionId, null);
    }
    private void openPrograms(View view) {
        navigator.navigate("exhibition_programs", exhibitionId, null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("<<", "onDestroyView");
    }

}
