package com.syrovio.genies.discover;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.MapInfoWindowAdapter;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.Locations;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.discover.model.NearbyGalleryRequest;
import com.syrovio.genies.discover.model.NearbyGalleryResponse;
import com.syrovio.genies.discover.model.artist.ArtistWork;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.discover.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.discover.presenter.GalleryPresenter;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.v;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.a.w;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class DiscoverFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback, com.google.android.gms.maps.e {
    /**
     * Key for the one-time list button tooltip.
     */
    private static final String TAG = "com.syrovio.genies.b.a.a";
    /**
     * Radius in metres for the first nearby search, before the visible map area is used.
     */
    private static int defaultRadius = 5000;
    private AppCompatImageView navIcon;
    private AppCompatTextView navText;
    /**
     * True until the camera has been moved to the user once; centerOnUserLocation clears it.
     */
    private boolean needsInitialLocation = true;
    private boolean radiusInitialized;
    Context context;
    private com.google.android.gms.maps.c_2 googleMap;
    private AppCompatImageView listButton;
    private com.c.a.b_2 tooltipHelper;
    private io.b.b.a_2 disposables;
    private Double longitude;
    private Double latitude;
    private LinearLayout fotoFeverLayout;
    private com.google.android.gms.location.b_2 locationClient;
    private GalleryPresenter galleryPresenter;
    TextView fetchGalleryText;
    RelativeLayout progressLayout;

    public DiscoverFragment(Navigator navigator) {
        super(navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reset on each new view so the camera centres on the user again.
        this.needsInitialLocation = true;
        navIcon = ((LandingActivity) m()).binding.navIcon;
        fetchGalleryText = (TextView) view.findViewById(R.id.txtFetchGallery);

        com.google.android.gms.common.api.f googleApiClient = new com.google.android.gms.common.api.f.a_2(context)
                .a((com.google.android.gms.common.api.a_2) com.google.android.gms.location.d.a).a();
        googleApiClient.e();

        LocationRequest mLocationRequest = LocationRequest.create();
        // Fastest interval is set after the normal interval so the 10000 ms default derived from
        // it is replaced by 5000 ms.
        mLocationRequest.a = 100;
        LocationRequest.a(10000L);
        mLocationRequest.b = 10000L;
        if (!mLocationRequest.d) {
            mLocationRequest.c = (long) (mLocationRequest.b / 6.0);
        }
        LocationRequest.a(5000L);
        mLocationRequest.d = true;
        mLocationRequest.c = 5000L;
        com.google.android.gms.location.e.a_2 aVar = new com.google.android.gms.location.e.a_2();
        aVar.a.add(mLocationRequest);
        aVar.b = true;
        com.google.android.gms.location.e eVar = new com.google.android.gms.location.e(aVar.a, aVar.b, aVar.c, null);
        // Asks whether device location settings meet the request; if they can be resolved, a
        // settings dialog is started with request code 516.
        com.google.android.gms.location.d.d_3.a(googleApiClient, eVar).a(new com.google.android.gms.common.api.k() {
            @Override
            public final void a(com.google.android.gms.common.api.j result) {
                final Status status = ((com.google.android.gms.location.f) result).a;
                switch (status.g) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("<<<<", "All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("<<<<<", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            final Activity activity = m();
                            // Start the resolution so the user can change the location settings.
                            if (status.b()) {
                                activity.startIntentSenderForResult(status.i.getIntentSender(), 516, null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("<<<<<", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("<<<<", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
        fetchGalleryText.setOnClickListener(this::onFetchButtonClick);
        navText = ((LandingActivity) m()).binding.navText;
        listButton = (AppCompatImageView) view.findViewById(R.id.list);
        progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
        fotoFeverLayout = (LinearLayout) view.findViewById(R.id.llFotoFever);
        tooltipHelper = new com.c.a.b_2(m());
        disposables = new io.b.b.a_2();
        galleryPresenter = new GalleryPresenter(this, m());
        locationClient = com.google.android.gms.location.d.a(m());
        listButton.setOnClickListener(this::openGalleryList);
        fotoFeverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed exhibition id opened by the banner layout.
                openExhibition("5f06052dadba7e04808763b0");
            }
        });
        // Shows the "see all" tooltip on the list button once, keyed by TAG.
        new io.a.a.a.a.j.b_2(m())
                .a(listButton)
                .c(l().getResources().getString(R.string.see_all))
                .a((CharSequence) l().getResources().getString(R.string.done))
                .b(l().getResources().getString(R.string.all_galleries_exhibitions))
                .b()
                .a(TAG)
                .c();
    }

    @Override
    public void a(com.google.android.gms.maps.c_2 googleMap) {
        this.googleMap = googleMap;
        com.google.android.gms.maps.c_2.b_2 cameraMoveListener = this::onCameraMove;
        try {
            if (cameraMoveListener == null) {
                this.googleMap.a.a((w) null);
            } else {
                this.googleMap.a.a(new com.google.android.gms.maps.m(cameraMoveListener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.e(e);
        }

        // The last location seeds latitude and longitude before the permission request; a null
        // location only shows an error.
        locationClient.a(new v()).a((com.google.android.gms.f.e<Location>) this::handleLocation);

        MapInfoWindowAdapter mapInfoWindowAdapter = new MapInfoWindowAdapter(m());
        try {
            this.googleMap.a.a(new com.google.android.gms.maps.l(mapInfoWindowAdapter));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.e(e);
        }

        com.google.android.gms.maps.h settings = this.googleMap.b();
        try {
            settings.a.a();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.e(e);
        }
    }

    private void handleLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            requestLocationPermission();
        } else {
            showLocationError();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Clears the map and adds one marker per gallery and exhibition; coordinates are ordered
        // longitude first, latitude second, so index 1 is latitude.
        NearbyGalleryResponse response = (NearbyGalleryResponse) data;
        new LatLngBounds.a_2();

        if (response != null && response.data != null) {
            try {
                this.googleMap.a.b();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.e(e);
            }

            if (!response.data.galleries.isEmpty()) {
                for (ArtistWork item : response.data.galleries) {
                    LatLng location = new LatLng(item.location.coordinates.get(1), item.location.coordinates.get(0));

                    com.google.android.gms.maps.model.d markerItem = new com.google.android.gms.maps.model.d();
                    markerItem.a = location;

                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.title = item.title;
                    markerInfo.imageUrl = StringUtils.getLocalizedName(item.name);
                    markerInfo.type = "Gallery";
                    markerInfo.id = item.id;

                    com.google.android.gms.maps.model.c_2 marker = this.googleMap.a(markerItem);

                    marker.a(markerInfo);
                    marker.a();
                }
            }

            if (!response.data.exhibitions.isEmpty()) {
                for (Exhibition2 item : response.data.exhibitions) {
                    // Only the first location of an exhibition gets a marker; an empty locations
                    // list throws here.
                    Locations loc = item.locations.get(0);
                    LatLng location = new LatLng(loc.location.coordinates.get(1), loc.location.coordinates.get(0));

                    com.google.android.gms.maps.model.d markerItem = new com.google.android.gms.maps.model.d();
                    markerItem.a = location;

                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.title = item.title;
                    markerInfo.imageUrl = StringUtils.getLocalizedName(item.name);
                    markerInfo.type = "Exhibition";
                    markerInfo.id = item.id;

                    com.google.android.gms.maps.model.c_2 marker = this.googleMap.a(markerItem);

                    marker.a(markerInfo);
                    marker.a();
                }
            }
            centerOnUserLocation();
            fetchGalleryText.setVisibility(View.GONE);
            ViewUtils.hideLayout(progressLayout);
            galleryPresenter.onRequestFinished();
            // Coordinates are cleared after each reply, so the next fetch needs a camera move to
            // set them again.
            this.longitude = null;
            this.latitude = null;
        } else {
            // Empty reply: only the shared dialog is closed, and the progress layout stays as it
            // was.
            if (ViewUtils.dialog != null && ViewUtils.dialog.isShowing()) {
                ViewUtils.dialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        centerOnUserLocation();
        fetchGalleryText.setVisibility(View.GONE);
        String errorMsg = galleryPresenter.getErrorMessage(e);
        // The generic error is replaced by the "no exhibitions" message.
        if (errorMsg.equalsIgnoreCase(getString(R.string.somethingWentWrong))) {
            errorMsg = getString(R.string.no_exhibitions);
        }
        Toast.makeText(m(), errorMsg, Toast.LENGTH_SHORT).show();
        galleryPresenter.onRequestFinished();
        this.longitude = null;
        this.latitude = null;
        ViewUtils.hideLayout(progressLayout);
    }

    /**
     * Sends a nearby search around the last known point; with no point it hides the fetch button
     * and shows a location error.
     */
    final void fetchNearbyGalleries() {
        Log.d("<<<", "radius" + getVisibleRadius());
        NearbyGalleryRequest nearbyGalleryRequest = new NearbyGalleryRequest();
        if (this.latitude != null && this.longitude != null) {
            nearbyGalleryRequest.latitude = "" + latitude;
            nearbyGalleryRequest.longitude = "" + longitude;
            // The first request uses the default radius, later ones the visible map area.
            nearbyGalleryRequest.radius = radiusInitialized ? String.valueOf(getVisibleRadius()) : String.valueOf(defaultRadius);
            radiusInitialized = true;
            ViewUtils.showLayout(progressLayout);
            galleryPresenter.getNearbyGalleries(nearbyGalleryRequest);
        } else {
            fetchGalleryText.setVisibility(View.GONE);
            showLocationError();
        }
    }

    private void showLocationError() {
        Toast.makeText(k(), getString(R.string.unableToFindLocation), Toast.LENGTH_SHORT).show();
    }

    /**
     * Moves the camera only on the first call after the view is made, and turns off further
     * centring either way.
     */
    private void centerOnUserLocation() {
        if (needsInitialLocation) {
            if (latitude != null && longitude != null) {
                LatLng currentLocation = new LatLng(latitude, longitude);
                com.google.android.gms.maps.a_2 cameraUpdate = com.google.android.gms.maps.b_2.a(currentLocation);
                try {
                    googleMap.a.a(cameraUpdate.a);
                } catch (RemoteException e) {
                    throw new com.google.android.gms.maps.model.e(e);
                }
            }
        }
        needsInitialLocation = false;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        androidx.fragment.app.j supportFragmentManager = p();
        SupportMapFragment mapFragment = (SupportMapFragment) supportFragmentManager.a(R.id.map);

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.e();
            supportFragmentManager.a().b(R.id.map, mapFragment, null).b();
        }

        r.b("getMapAsync must be called on the main thread.");
        SupportMapFragment.b_2 mapFragmentDelegate = mapFragment.a;
        if (mapFragmentDelegate.a != null) {
            mapFragmentDelegate.a.a(this);
            return;
        }
        mapFragmentDelegate.d_4.add(this);
    }

    private void resetNavColors() {
        navIcon.setColorFilter(ContextCompat.getColor(k(), R.color.colorNavAccentUnselected));
        navText.setTextColor(ContextCompat.getColor(k(), R.color.colorNavAccentUnselected));
    }

    @Override
    public void g() {
        // Drops permission subscriptions when the fragment stops so no result reaches a torn-down
        // view.
        disposables.b();
        super.g();
    }

    @Override
    public void h() {
        disposables.b();
        super.h();
    }

    private void onMarkerClicked(final com.google.android.gms.maps.model.c_2 marker) {
        if (marker.b() != null) {
            MarkerInfo info = (MarkerInfo) marker.b();
            if (info.type.equals("Gallery")) {
                String galleryId = info.id;
                navigator.navigateTo("gallery_details", galleryId, null);
                resetNavColors();
            } else {
                openExhibition(info.id);
            }
        }
    }

    /**
     * Half the diagonal of the visible map in metres, from its width at mid-latitude and height at
     * mid-longitude; e.g. width 3000 and height 4000 give 2500.
     */
    private double getVisibleRadius() {
        com.google.android.gms.maps.model.f visibleRegion = googleMap.c().a();

        float[] distanceWidth = new float[1];
        float[] distanceHeight = new float[1];

        com.google.android.gms.maps.model.LatLng farRight = visibleRegion.d;
        com.google.android.gms.maps.model.LatLng farLeft = visibleRegion.c;
        com.google.android.gms.maps.model.LatLng nearRight = visibleRegion.b;
        com.google.android.gms.maps.model.LatLng nearLeft = visibleRegion.a;
        //calculate the distance between the points of width
        Location.distanceBetween(
                (farLeft.latitude + nearLeft.latitude) / 2,
                farLeft.longitude,
                (farRight.latitude + nearRight.latitude) / 2,
                farRight.longitude,
                distanceWidth
        );

        //calculate the distance between the points of height
        Location.distanceBetween(
                farRight.latitude,
                (farRight.longitude + farLeft.longitude) / 2,
                nearRight.latitude,
                (nearRight.longitude + nearLeft.longitude) / 2,
                distanceHeight
        );

        return Math.sqrt(Math.pow(distanceWidth[0], 2) + Math.pow(distanceHeight[0], 2)) / 2;
    }

    private void openGalleryList(View view) {
        try {
            resetNavColors();
            navigator.navigateTo("gallery_exhibitions_list", "", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openExhibition(String id) {
        navigator.navigateTo("exhibition_details", id, null);
        resetNavColors();
    }

    private void onFetchButtonClick(View view) {
        // A manual fetch must not pull the camera back to the user.
        this.needsInitialLocation = false;
        fetchNearbyGalleries();
    }

    private void requestLocationPermission() {
        disposables.a(tooltipHelper.a(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        ).a((io.b.d.d<Boolean>) granted -> {
            onPermissionResult(granted);
        }));
    }

    /**
     * Once granted, enables the location layer and marker taps; on the first visit it checks for a
     * current exhibition before searching, and a refusal asks again.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            try {
                this.googleMap.a.c();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.e(e);
            }
            com.google.android.gms.maps.c_2.c_3 infoWindowClickListener = marker -> {
                onMarkerClicked(marker);
            };
            try {
                if (infoWindowClickListener == null) {
                    this.googleMap.a.a((com.google.android.gms.maps.a.h) null);
                } else {
                    this.googleMap.a.a(new com.google.android.gms.maps.k(infoWindowClickListener));
                }
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.e(e);
            }
            if (((LandingActivity) m()).isNavigating) {
                fetchNearbyGalleries();
            } else {
                ViewUtils.showLayout(progressLayout);
                fetchGalleryText.setClickable(false);
                // Checked on a background thread, with results handled on the main thread.
                App.getApiService().checkCurrentExhibition(this.longitude, this.latitude)
                        .a(io.b.a.b.a_2.a())
                        .b(io.b.h.a_2.b())
                        .a(new io.b.m() {
                            @Override
                            public void a(io.b.b.b_2 d) {
                            }

                            @Override
                            public void a(Object o) {
                                ExhibitionDetailResponse response = (ExhibitionDetailResponse) o;
                                ViewUtils.hideLayout(progressLayout);
                                fetchGalleryText.setClickable(true);
                                if (response != null && response.data != null) {
                                    ((LandingActivity) m()).isNavigating = true;
                                    String exhibitionTitle = StringUtils.getLocalizedName(response.data.name);
                                    final String exhibitionId = response.data.id;
                                    final androidx.appcompat.app.d.a_2 builder = new androidx.appcompat.app.d.a_2(context);
                                    builder.a(exhibitionTitle);
                                    builder.b(l().getResources().getString(R.string.looks_like) + " " + exhibitionTitle);
                                    builder.a(l().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            openExhibition(exhibitionId);
                                        }
                                    });
                                    builder.b(l().getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            fetchNearbyGalleries();
                                        }
                                    });
                                    final androidx.appcompat.app.d alert = builder.a();
                                    alert.show();
                                } else {
                                    fetchNearbyGalleries();
                                }
                            }

                            @Override
                            public void a(Throwable e) {
                                ViewUtils.hideLayout(progressLayout);
                                fetchGalleryText.setClickable(true);
                                // A failed check still runs the nearby search.
                                fetchNearbyGalleries();
                            }
                        });
            }
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Keeps the map centre as the search point and shows the fetch button after every camera move.
     */
    private void onCameraMove(int cameraMoveReason) {
        googleMap.c().a();
        LatLng centerLatLng = googleMap.a().a;
        if (centerLatLng != null) {
            latitude = centerLatLng.latitude;
            longitude = centerLatLng.longitude;
        }
        if (fetchGalleryText.getVisibility() != View.VISIBLE) {
            fetchGalleryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tag stored on each marker; type is "Gallery" or "Exhibition" and chooses the screen opened
     * on an info window tap.
     */
    public final class MarkerInfo {
        public String title;
        public String imageUrl;
        public String type;
        public String id;
    }
}
