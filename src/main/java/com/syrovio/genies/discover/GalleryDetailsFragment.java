/*
 * Shows one gallery's details: a header image and a circular icon, the name, a web link, an
 * expandable description, a horizontal list of its artists, today's open or closed status, and a
 * list of opening hours. The gallery id comes from the constructor. onViewCreated binds the views,
 * shows the progress overlay and asks GalleryDetailsPresenter to load the gallery, and the
 * presenter answers through onSuccess with a GalleryDetailsResponse or through onError. Both
 * callbacks dispose the presenter and hide the overlay, and onError replaces the content with a
 * not-found message. The status compares the current weekday and hour-minute number with the
 * gallery's timing entry for that weekday.
 */
package com.syrovio.genies.discover;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.Timing;
import com.syrovio.genies.apis.response.artist.ArtistCollectionData;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.timing.TimingAdapter;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.discover.model.gallery.GalleryDetailsResponse;
import com.syrovio.genies.discover.presenter.GalleryDetailsPresenter;
import com.syrovio.genies.ui.landing_page.scan.adapter.ArtistCollectionAdapter;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.syrovio.genies.util.ExpandableText;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GalleryDetailsFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback {

    private ImageView backButton;
    private ImageView galleryIcon;
    private ImageView galleryImage;
    private TextView galleryName;
    private TextView galleryStatus;
    private TextView notFoundText;
    private TextView readMoreText;
    private View webLinkView;
    private TextView webLinkText;
    private RecyclerView artistsRecyclerView;
    private RecyclerView openingHoursRecyclerView;
    private RelativeLayout progressLayout;
    private LinearLayout collectionLayout;
    /**
     * Set once by the constructor and sent to the presenter in onViewCreated.
     */
    private String galleryId;
    private GalleryDetailsPresenter presenter;
    private LinearLayout webLinkLayout;
    private ParallaxScrollView parallaxScrollView;
    private LinearLayout artistLayout;
    /**
     * A spinner over the header image, separate from progressLayout, shown only while that image
     * loads.
     */
    ProgressBar progressBar;

    public GalleryDetailsFragment(Navigator navigator, String galleryID) {
        super(navigator);
        galleryId = galleryID;
    }

    private void showDescription(Spanned str) {
        // The builder starts from its defaults, and the fields set below override them before
        // build; applyTo then puts str into readMoreText with read-more and read-less labels that
        // are not underlined and expand with animation.
        ExpandableText.ExpandableTextBuilder builder = new ExpandableText.ExpandableTextBuilder(getContext()).withDefaults();
        builder.readMoreLabel = getString(R.string.read_more);
        builder.readLessLabel = getString(R.string.read_less);
        builder.labelUnderlined = false;
        builder.expandAnimated = true;
        builder.build().applyTo(readMoreText, str);
    }

    private void openWebLink(View view) {
        // The URL is read back from the label that onSuccess filled, so this only has a value
        // after a successful load with a non-empty link; with no link the clickable row is hidden.
        String link = webLinkText.getText().toString();
        if (!(link.startsWith("http://") || link.startsWith("https://"))) {
            link = "http://" + link;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void goBack(View view) {
        // Exceptions from the navigator are printed, not rethrown, so a failed back navigation
        // leaves this screen in place.
        try {
            navigator.goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_details, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        galleryIcon = (ImageView) view.findViewById(R.id.galleryIcon);
        progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
        galleryImage = (ImageView) view.findViewById(R.id.galleryImage);
        galleryName = (TextView) view.findViewById(R.id.galleryName);
        galleryStatus = (TextView) view.findViewById(R.id.galleryStatus);
        webLinkText = (TextView) view.findViewById(R.id.webLink);
        webLinkView = view.findViewById(R.id.webLinkView);
        webLinkLayout = (LinearLayout) view.findViewById(R.id.webLinkLayout);
        artistsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        collectionLayout = (LinearLayout) view.findViewById(R.id.galleryCollectionLayout);
        backButton = (ImageView) view.findViewById(R.id.imgBack);
        readMoreText = (TextView) view.findViewById(R.id.txtReadMore);
        notFoundText = (TextView) view.findViewById(R.id.txtNotFound);
        parallaxScrollView = (ParallaxScrollView) view.findViewById(R.id.parallax);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        backButton.setOnClickListener(clickedView -> goBack(clickedView));
        artistLayout = (LinearLayout) view.findViewById(R.id.rlParentArtist);
        openingHoursRecyclerView = (RecyclerView) view.findViewById(R.id.ohRecyclerView);
        webLinkLayout.setOnClickListener(clickedView -> openWebLink(clickedView));
        // The overlay stays up until onSuccess or onError hides it.
        ViewUtils.showLayout(progressLayout);
        // The presenter only exists after this line, so onDestroyView and both callbacks depend on
        // onViewCreated having run first.
        presenter = new GalleryDetailsPresenter(this, getActivity());
        presenter.loadGalleryDetails(galleryId);
    }

    @Override
    public final void onDestroyView() {
        // Disposed here as well as in the callbacks, which covers a view destroyed before any
        // response arrives.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public final void onSuccess(Object result) {
        Date currentTime;
        String day;
        int timeInHrsMins;
        GalleryDetailsResponse galleryDetailsResponse = (GalleryDetailsResponse) result;
        ArtistWork gallery = galleryDetailsResponse.data.gallery;
        // When the response has no gallery, every section keeps its layout state and only the
        // presenter disposal and the hiding of the overlay below run.
        if (gallery != null) {
            ((GlideRequests) Glide.with(galleryIcon.getContext())).load(gallery.image).apply(RequestOptions.circleCropTransform()).into(galleryIcon);
            // The spinner stays visible until one of the listener methods below hides it, on
            // success or on failure.
            progressBar.setVisibility(View.VISIBLE);
            ((GlideRequests) Glide.with(galleryImage.getContext()))
                    .load(gallery.image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false from both listener methods lets Glide go on and set
                            // the image or the error result on the target itself; the methods only
                            // hide the spinner.
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .dontAnimate()
                    .into(galleryImage);
            galleryImage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in));
            galleryName.setText(StringUtils.clean(gallery.name));
            // A null or empty link hides both the link row and webLinkView, so openWebLink cannot
            // run without a link.
            if (gallery.link == null || gallery.link.isEmpty()) {
                webLinkLayout.setVisibility(View.GONE);
                webLinkView.setVisibility(View.GONE);
            } else {
                webLinkText.setText(gallery.link);
            }
            // The text is cleaned before it is compared with "No About"; on a match the
            // no_description resource is used instead, and whichever text is chosen is parsed as
            // HTML before it is shown.
            showDescription(StringUtils.fromHtml(StringUtils.clean(gallery.about).equals("No About")
                    ? getString(R.string.no_description) : StringUtils.clean(gallery.about)));
            // A null or empty artist list hides the whole collection section.
            if (galleryDetailsResponse.artists == null || galleryDetailsResponse.artists.size() <= 0) {
                collectionLayout.setVisibility(View.GONE);
            } else {
                List<ArtistCollectionData> artists = galleryDetailsResponse.artists;
                ArtistCollectionAdapter artistCollectionAdapter = new ArtistCollectionAdapter(artists, navigator);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                // The artists scroll sideways in a single row.
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                artistsRecyclerView.setLayoutManager(linearLayoutManager);
                artistsRecyclerView.setAdapter(artistCollectionAdapter);
            }
            currentTime = Calendar.getInstance().getTime();
            // "EEEE" in English gives the full weekday name the server sends, which is compared
            // case-insensitively with day_of_week below.
            day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentTime);
            // Current time as an "hmm" number, compared with the opening and closing values
            timeInHrsMins = Integer.parseInt(DateFormat.format("Hmm", currentTime).toString());
            // With no timings, both the status text and artistLayout are hidden.
            if (gallery.timings == null || gallery.timings.isEmpty()) {
                galleryStatus.setVisibility(View.GONE);
                artistLayout.setVisibility(View.GONE);
            } else if (gallery.timings.stream().anyMatch(t -> day.equalsIgnoreCase(t.day_of_week))) {
                for (Timing timing : gallery.timings) {
                    if (timing.day_of_week.equalsIgnoreCase(day)) {
                        // Closed after closing or before opening, so both bounds count as open.
                        // Example: at 9:05 the "Hmm" format gives 905; against an entry with
                        // opening 900 and closing 1700 that shows open, while at 17:01 (1701) it
                        // shows closed. When several entries name today, the last one in the list
                        // sets the text.
                        if (timeInHrsMins > Integer.parseInt(timing.closing) || timeInHrsMins < Integer.parseInt(timing.opening)) {
                            galleryStatus.setText(R.string.closeNow);
                            galleryStatus.setTextColor(requireContext().getResources().getColor(R.color.color_red));
                        } else {
                            galleryStatus.setText(R.string.openNow);
                            galleryStatus.setTextColor(requireContext().getResources().getColor(R.color.color_green));
                        }
                    }
                }
            } else {
                galleryStatus.setText(R.string.closeNow);
                galleryStatus.setTextColor(requireContext().getResources().getColor(R.color.color_red));
            }
            // The hours list is only set up when timings exist; otherwise its RecyclerView gets no
            // adapter.
            List<Timing> timings = gallery.timings;
            if (timings != null && !timings.isEmpty()) {
                TimingAdapter timingAdapter = new TimingAdapter(timings);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                openingHoursRecyclerView.setLayoutManager(linearLayoutManager);
                openingHoursRecyclerView.setAdapter(timingAdapter);
            }
        }
        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }

    @Override
    public final void onError(Throwable th) {
        // On failure, the not-found text takes the place of the whole scroll view.
        notFoundText.setVisibility(View.VISIBLE);
        parallaxScrollView.setVisibility(View.GONE);
        Toast.makeText(getActivity(), presenter.getErrorMessage(th), Toast.LENGTH_SHORT).show();
        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }
}
