/*
 * Shows a map of nearby galleries and exhibitions and lets the user search again wherever the map
 * points. After the view exists, onActivityCreated asks the map fragment for the map. onMapReady
 * reads the last known location, handleLocation stores it and asks for location permission, and
 * onPermissionResult either fetches at once or first asks the server whether the user is at a
 * current exhibition. fetchNearbyGalleries sends the stored point through GalleryPresenter, which
 * answers in onSuccess or onError; these draw tagged markers and then clear the point. Camera
 * moves and the fetch text refill it for the next search.
 */
package com.syrovio.genies.discover;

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
import com.syrovio.genies.timing.model.NearbyExhibitionGalleryResponse;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.discover.presenter.GalleryPresenter;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class DiscoverFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback, com.google.android.gms.maps.OnMapReadyCallback {
    /**
     * Used only as the single-use key given to the showcase builder at the end of onViewCreated,
     * so changing it ties that hint to a new key.
     */
    private static final String TAG = "com.syrovio.genies.b.a.a";
    /**
     * Radius sent with the first fetch only, as the string "5000"; every later fetch sends
     * getVisibleRadius, which is in metres.
     */
    private static int defaultRadius = 5000;
    private AppCompatImageView navIcon;
    private AppCompatTextView navText;
    /**
     * True until the first reply or error is handled, so centerOnUserLocation moves the camera at
     * most once per created view; onFetchButtonClick clears it so that a manual search never
     * recentres the map.
     */
    private boolean needsInitialLocation = true;
    /**
     * False until the first fetch is sent; it picks the default radius for that request and the
     * visible map radius for every later one.
     */
    private boolean radiusInitialized;
    /**
     * Set in onAttach; used to build the GoogleApiClient and the exhibition dialog.
     */
    Context context;
    private com.google.android.gms.maps.GoogleMap googleMap;
    private AppCompatImageView listButton;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Search point shared by all fetch paths. It is set from the last known location, each camera
     * move or the fetch text click, and is read by fetchNearbyGalleries and centerOnUserLocation.
     * It is reset to null after every reply carrying data and after every error, so a null pair
     * means no search point is known.
     */
    private Double longitude;
    private Double latitude;
    private LinearLayout fotoFeverLayout;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Subscription of the current-exhibition check, kept so that onDestroyView can dispose it if
     * the reply has not arrived.
     */
    private io.reactivex.disposables.Disposable exhibitionCheck;
    private GalleryPresenter galleryPresenter;
    /**
     * Clickable text that starts a search at the map centre; it is hidden after a reply or error
     * and shown again on each camera move.
     */
    TextView fetchGalleryText;
    RelativeLayout progressLayout;

    /**
     * Every screen change in this fragment goes through the navigator handed to BaseFragment here.
     */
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

    /**
     * Runs before onActivityCreated, so locationClient, the presenter and the views exist by the
     * time the map callbacks use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.needsInitialLocation = true;
        // The host must be LandingActivity, or the cast throws. Its first nav bar icon and label
        // are greyed by resetNavColors before leaving this screen.
        navIcon = ((LandingActivity) getActivity()).navBar.icon1;
        fetchGalleryText = (TextView) view.findViewById(R.id.txtFetchGallery);

        // Connected only to run the location settings check below; onDestroyView disconnects it.
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                .addApi(com.google.android.gms.location.LocationServices.API).build();
        apiClient.connect();

        // This request is never used for updates. It only tells the settings check that
        // high-accuracy location at 10 s and 5 s intervals is wanted; the actual fix comes from
        // getLastLocation in onMapReady.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        com.google.android.gms.location.LocationSettingsRequest.Builder settingsRequestBuilder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        settingsRequestBuilder.addLocationRequest(mLocationRequest);
        settingsRequestBuilder.setAlwaysShow(true);
        com.google.android.gms.location.LocationSettingsRequest settingsRequest = settingsRequestBuilder.build();
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(new com.google.android.gms.common.api.ResultCallback() {
            @Override
            public final void onResult(com.google.android.gms.common.api.Result result) {
                final Status status = ((com.google.android.gms.location.LocationSettingsResult) result).getStatus();
                // Only these three status codes are handled, and any other code is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("<<<<", "All location settings are satisfied.");
                        break;
                    // The system dialog's result goes to the activity's onActivityResult under
                    // request code 516.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("<<<<<", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Start the resolution so the user can change the location settings.
                            status.startResolutionForResult(getActivity(), 516);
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
        navText = ((LandingActivity) getActivity()).navBar.label1;
        listButton = (AppCompatImageView) view.findViewById(R.id.list);
        progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
        fotoFeverLayout = (LinearLayout) view.findViewById(R.id.llFotoFever);
        // Bound to the activity; requestLocationPermission uses it and keeps each subscription in
        // disposables.
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The presenter reports back to this fragment through onSuccess and onError.
        galleryPresenter = new GalleryPresenter(this, getActivity());
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());
        listButton.setOnClickListener(this::openGalleryList);
        // Opens the exhibition with the fixed id below rather than one read from a reply.
        fotoFeverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExhibition("5f06052dadba7e04808763b0");
            }
        });
        // Points a one-time hint at the list button, with TAG as its single-use key.
        new io.a.a.a.a.MaterialShowcaseView.Builder(getActivity())
                .setTarget(listButton)
                .setTitleText(requireContext().getResources().getString(R.string.see_all))
                .setDismissText(requireContext().getResources().getString(R.string.done))
                .setContentText(requireContext().getResources().getString(R.string.all_galleries_exhibitions))
                .renderOverNavigationBar()
                .setSingleUse(TAG)
                .show();
    }

    /**
     * Runs after getMapAsync in onActivityCreated. The map is stored first because the camera
     * listener, handleLocation and all fetch paths read googleMap; the info window adapter and
     * zoom controls only change the display.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraMoveStartedListener(this::onCameraMove);

        // getLastLocation can succeed with null when no fix is recorded. handleLocation then shows
        // the error toast, and nothing is fetched until the user moves the map and taps the fetch
        // text.
        locationClient.getLastLocation().addOnSuccessListener(this::handleLocation);

        this.googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(getActivity()));

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * The fix is stored before permission is asked, because the permission path may fetch at once
     * and needs a search point.
     */
    private void handleLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            requestLocationPermission();
        } else {
            showLocationError();
        }
    }

    /**
     * Reply handler for getNearbyGalleries. With data, the map is rebuilt: one marker for each
     * gallery, then one for each exhibition, each tagged with a MarkerInfo that the info window
     * click reads back.
     */
    @Override
    public void onSuccess(Object data) {
        // The presenter must deliver a NearbyExhibitionGalleryResponse; any other type throws
        // ClassCastException.
        NearbyExhibitionGalleryResponse response = (NearbyExhibitionGalleryResponse) data;

        if (response != null && response.data != null) {
            // Clearing first means each reply replaces all earlier markers rather than adding to
            // them.
            this.googleMap.clear();

            // galleries and exhibitions must be non-null lists here; only response and
            // response.data are checked.
            if (!response.data.galleries.isEmpty()) {
                for (ArtistWork item : response.data.galleries) {
                    // Longitude is read from index 0 and latitude from index 1, so [2.0, 45.0]
                    // becomes LatLng(45.0, 2.0).
                    LatLng location = new LatLng(item.location.coordinates.get(1), item.location.coordinates.get(0));

                    com.google.android.gms.maps.model.MarkerOptions markerItem = new com.google.android.gms.maps.model.MarkerOptions();
                    markerItem.position(location);

                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.title = item.title;
                    markerInfo.imageUrl = StringUtils.getLocalizedName(item.name);
                    markerInfo.type = "Gallery";
                    markerInfo.id = item.id;

                    com.google.android.gms.maps.model.Marker marker = this.googleMap.addMarker(markerItem);

                    marker.setTag(markerInfo);
                    // The Maps SDK keeps at most one info window open, so after both loops only
                    // the last marker added shows its window.
                    marker.showInfoWindow();
                }
            }

            if (!response.data.exhibitions.isEmpty()) {
                for (Exhibition2 item : response.data.exhibitions) {
                    // Only the first of an exhibition's locations becomes a marker; an empty
                    // locations list throws IndexOutOfBoundsException.
                    Locations loc = item.locations.get(0);
                    LatLng location = new LatLng(loc.location.coordinates.get(1), loc.location.coordinates.get(0));

                    com.google.android.gms.maps.model.MarkerOptions markerItem = new com.google.android.gms.maps.model.MarkerOptions();
                    markerItem.position(location);

                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.title = item.title;
                    markerInfo.imageUrl = StringUtils.getLocalizedName(item.name);
                    markerInfo.type = "Exhibition";
                    markerInfo.id = item.id;

                    com.google.android.gms.maps.model.Marker marker = this.googleMap.addMarker(markerItem);

                    marker.setTag(markerInfo);
                    marker.showInfoWindow();
                }
            }
            // centerOnUserLocation still needs the stored point, so the point is cleared only
            // after it runs; the presenter is disposed once its reply is handled.
            centerOnUserLocation();
            fetchGalleryText.setVisibility(View.GONE);
            ViewUtils.hideLayout(progressLayout);
            galleryPresenter.dispose();
            this.longitude = null;
            this.latitude = null;
        } else {
            // Empty reply: the dialog is closed and the progress layout hidden; the map stays as it
            // was.
            if (ViewUtils.dialog != null && ViewUtils.dialog.isShowing()) {
                ViewUtils.dialog.dismiss();
            }
            ViewUtils.hideLayout(progressLayout);
            galleryPresenter.dispose();
        }
    }

    /**
     * Failure path of getNearbyGalleries. It recentres once as onSuccess does, hides the fetch
     * text and progress, shows a toast and clears the search point.
     */
    @Override
    public void onError(Throwable e) {
        centerOnUserLocation();
        fetchGalleryText.setVisibility(View.GONE);
        String errorMsg = galleryPresenter.getErrorMessage(e);
        // A generic failure text is replaced by the no-exhibitions text, so a failed search reads
        // as an empty result; any other message is shown as returned.
        if (errorMsg.equalsIgnoreCase(getString(R.string.somethingWentWrong))) {
            errorMsg = getString(R.string.no_exhibitions);
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        galleryPresenter.dispose();
        this.longitude = null;
        this.latitude = null;
        ViewUtils.hideLayout(progressLayout);
    }

    /**
     * Sends one nearby search around the stored point, or shows the location toast when either
     * coordinate is null. getVisibleRadius is evaluated for the log on every call, so googleMap
     * must already be set.
     */
    final void fetchNearbyGalleries() {
        Log.d("<<<", "radius" + getVisibleRadius());
        NearbyGalleryRequest nearbyGalleryRequest = new NearbyGalleryRequest();
        if (this.latitude != null && this.longitude != null) {
            // Concatenation turns 45.5 into "45.5". The radius becomes, for example, "2500.0" from
            // the visible region or "5000" from the default.
            nearbyGalleryRequest.latitude = "" + latitude;
            nearbyGalleryRequest.longitude = "" + longitude;
            // The first request uses the default radius, later ones the visible map area.
            nearbyGalleryRequest.radius = radiusInitialized ? String.valueOf(getVisibleRadius()) : String.valueOf(defaultRadius);
            // Set as soon as a request goes out, whatever its result, so even a failed first
            // search switches later ones to the visible radius.
            radiusInitialized = true;
            // The progress layout stays up until onSuccess or onError hides it.
            ViewUtils.showLayout(progressLayout);
            galleryPresenter.getNearbyGalleries(nearbyGalleryRequest);
        } else {
            fetchGalleryText.setVisibility(View.GONE);
            showLocationError();
        }
    }

    private void showLocationError() {
        Toast.makeText(getContext(), getString(R.string.unableToFindLocation), Toast.LENGTH_SHORT).show();
    }

    /**
     * Moves the camera to the stored point at most once per created view. The flag is cleared even
     * when no point is stored, so a missed first centring is not retried.
     */
    private void centerOnUserLocation() {
        if (needsInitialLocation) {
            if (latitude != null && longitude != null) {
                LatLng currentLocation = new LatLng(latitude, longitude);
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(currentLocation));
            }
        }
        needsInitialLocation = false;
    }

    /**
     * Reuses a map fragment already in the child manager and adds a new one only when none is
     * found; either way getMapAsync leads to onMapReady.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentManager supportFragmentManager = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) supportFragmentManager.findFragmentById(R.id.map);

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment, null).commit();
        }

        mapFragment.getMapAsync(this);
    }

    /**
     * Greys the first icon and label of the host nav bar before this fragment navigates away.
     */
    private void resetNavColors() {
        navIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        navText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
    }

    /**
     * clear drops the pending permission subscription but leaves the composite usable, so
     * requestLocationPermission can add to it again later.
     */
    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    /**
     * Releases what this fragment started: the permission subscription, the settings client, the
     * presenter's call and the exhibition check if one was made.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        apiClient.disconnect();
        galleryPresenter.dispose();
        if (exhibitionCheck != null) {
            exhibitionCheck.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Only markers carrying a MarkerInfo tag react. Type "Gallery" opens the gallery details for
     * its id, and any other type is treated as an exhibition.
     */
    private void onMarkerClicked(final com.google.android.gms.maps.model.Marker marker) {
        if (marker.getTag() != null) {
            MarkerInfo info = (MarkerInfo) marker.getTag();
            if (info.type.equals("Gallery")) {
                String galleryId = info.id;
                navigator.navigate("gallery_details", galleryId, null);
                resetNavColors();
            } else {
                openExhibition(info.id);
            }
        }
    }

    /**
     * Estimates the search radius in metres as half the diagonal of the visible map. Width is
     * measured between the middles of the left and right edges, and height between the middles of
     * the far and near edges. For example, a width of 4000 m and a height of 3000 m give a 5000 m
     * diagonal and a result of 2500 m.
     */
    private double getVisibleRadius() {
        com.google.android.gms.maps.model.VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();

        float[] distanceWidth = new float[1];
        float[] distanceHeight = new float[1];

        LatLng farRight = visibleRegion.farRight;
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng nearLeft = visibleRegion.nearLeft;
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

    /**
     * Any exception from navigation is only printed, so a failure leaves the user on this screen.
     */
    private void openGalleryList(View view) {
        try {
            resetNavColors();
            navigator.navigate("gallery_exhibitions_list", "", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from exhibition markers, the fixed banner and the dialog's positive answer.
     */
    private void openExhibition(String id) {
        navigator.navigate("exhibition_details", id, null);
        resetNavColors();
    }

    private void onFetchButtonClick(View view) {
        // Searches where the map looks now, not where the last drag began (all that the
        // move-started listener sees).
        LatLng target = googleMap.getCameraPosition().target;
        this.latitude = target.latitude;
        this.longitude = target.longitude;
        // The one-time centring is switched off before fetching, so the reply does not pull the
        // camera back to the first fix.
        this.needsInitialLocation = false;
        fetchNearbyGalleries();
    }

    /**
     * Asks for both location permissions together; granted is true only when both are given. The
     * subscription is kept in disposables so that onStop and onDestroyView can drop it.
     */
    private void requestLocationPermission() {
        disposables.add(rxPermissions.request(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        ).subscribe(granted -> {
            onPermissionResult(granted);
        }));
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            // setMyLocationEnabled throws SecurityException without location permission, which is
            // why it sits only in this branch.
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.setOnInfoWindowClickListener(marker -> {
                onMarkerClicked(marker);
            });
            // Once isNavigating is set, whether by this fragment after the exhibition prompt or
            // elsewhere, later grants skip the exhibition check and search at once.
            if (((LandingActivity) getActivity()).isNavigating) {
                fetchNearbyGalleries();
            } else {
                ViewUtils.showLayout(progressLayout);
                // The fetch text stays unclickable while the check runs, so no search starts
                // alongside it; each outcome makes it clickable again.
                fetchGalleryText.setClickable(false);
                // Longitude is passed before latitude here. The call runs on the io scheduler, and
                // its answer is handled on the main thread, where views are touched.
                App.getApiService().checkCurrentExhibition(this.longitude, this.latitude)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new io.reactivex.SingleObserver() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                // Kept so that onDestroyView can cancel the check.
                                exhibitionCheck = d;
                            }

                            @Override
                            public void onSuccess(Object o) {
                                ExhibitionDetailResponse response = (ExhibitionDetailResponse) o;
                                ViewUtils.hideLayout(progressLayout);
                                fetchGalleryText.setClickable(true);
                                // A reply with an exhibition asks the user whether to open it; an
                                // empty reply goes straight to the nearby search.
                                if (response != null && response.exhibition != null) {
                                    ((LandingActivity) getActivity()).isNavigating = true;
                                    String exhibitionTitle = StringUtils.getLocalizedName(response.exhibition.name);
                                    final String exhibitionId = response.exhibition.id;
                                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                                    builder.setTitle(exhibitionTitle);
                                    builder.setMessage(requireContext().getResources().getString(R.string.looks_like) + " " + exhibitionTitle);
                                    builder.setPositiveButton(requireContext().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        // Yes opens the exhibition and skips the nearby search;
                                        // the stored point stays set.
                                        public void onClick(DialogInterface dialog, int which) {
                                            openExhibition(exhibitionId);
                                        }
                                    });
                                    builder.setNegativeButton(requireContext().getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // No falls back to the normal nearby search around the
                                            // stored point.
                                            dialog.dismiss();
                                            fetchNearbyGalleries();
                                        }
                                    });
                                    final androidx.appcompat.app.AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    fetchNearbyGalleries();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ViewUtils.hideLayout(progressLayout);
                                fetchGalleryText.setClickable(true);
                                fetchNearbyGalleries();
                            }
                        });
            }
        } else {
            // Asked again only while the system can still prompt; after a permanent refusal each
            // request is refused at once.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocationPermission();
            }
        }
    }

    /**
     * Every camera move replaces the search point and reveals the fetch text; the move reason is
     * not checked, so any move counts.
     */
    private void onCameraMove(int cameraMoveReason) {
        LatLng centerLatLng = googleMap.getCameraPosition().target;
        if (centerLatLng != null) {
            latitude = centerLatLng.latitude;
            longitude = centerLatLng.longitude;
        }
        if (fetchGalleryText.getVisibility() != View.VISIBLE) {
            fetchGalleryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tag attached to every marker in onSuccess and read back in onMarkerClicked. type is
     * "Gallery" or "Exhibition", and id is the value passed to navigation. imageUrl is filled from
     * the localized name.
     */
    public final class MarkerInfo {
        public String title;
        public String imageUrl;
        public String type;
        public String id;
    }
}
