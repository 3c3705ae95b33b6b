/*
 * Camera screen that takes a photo of an artwork, uploads it, and opens the details of the
 * matching art. When this fragment is the top one, onResume starts scanning: it requests
 * permissions and then builds and starts the camera in the layout's camera view. The capture
 * button hides the controls and asks the camera to focus; a focused result saves a picture to a
 * fixed file, which uploadImage sends first for a hash and then for a match lookup. Results come
 * back as ScanResultListener calls, directly or through ScanViewModel; onPause and a successful
 * match release the camera.
 */
package com.syrovio.genies.ui.landing_page.scan;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.request.FindMatch;
import com.syrovio.genies.apis.request.FindMatchUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.getHash.GetHash;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;
import com.syrovio.genies.databinding.FragmentScanBinding;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.utils.ImageUtils;
import com.syrovio.genies.util.UserSession;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.result.FocusResult;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ScanFragment extends BaseFragment implements ScanResultListener {

    /**
     * A single fixed file in the external storage root, created in onViewCreated; every capture
     * overwrites it.
     */
    private File imageFile;
    private ScanViewModel viewModel;
    private FragmentScanBinding binding;
    /**
     * Created in startScanning and set to null in releaseCamera; whether it is non-null also
     * decides if showCameraError and onScanError act.
     */
    private Handler handler;
    private boolean userVisible;
    private Context appContext;
    private Fotoapparat camera;
    /**
     * Set in startScanning before permissions are requested, so onPermissionResult can pass it to
     * the camera builder.
     */
    private CameraErrorListener cameraCallback;
    private RxPermissions rxPermissions;
    /**
     * Holds the permission-request subscriptions and is cleared in onDestroyView.
     */
    private CompositeDisposable disposables;
    /**
     * Icon and label from the host LandingActivity's nav bar; onScanSuccess recolours them.
     */
    private AppCompatImageView imageView;
    private AppCompatTextView titleText;

    public ScanFragment(Navigator navigator) {
        super(navigator);
    }

    /**
     * The Unit argument from the save callback is not used; the request body is built from
     * whatever is in imageFile after ImageUtils.prepareImage runs on it.
     */
    private void uploadImage(Unit unit) {
        ImageUtils.prepareImage(imageFile.getAbsolutePath());
        binding.statusText.setText(requireContext().getResources().getString(R.string.fetching_result));
        Log.d("<<<", "file name :" + imageFile.getAbsolutePath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        // The view model is read into a final local so that both nested observers can reach it.
        final ScanViewModel scanViewModel = viewModel;
        // Uploads the photo for its hash, then looks up the matching art for the current user
        App.getApiService().getScanImageHash(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Object result) {
                // The observers are raw SingleObserver, so each result is cast to its response
                // type.
                GetHash getHashInfo = (GetHash) result;
                FindMatch match = new FindMatch();
                User user = UserSession.getUser();
                FindMatchUser matchUser = new FindMatchUser();
                // The match request carries only the id of the session user; the hash goes in as a
                // separate argument.
                matchUser.id = user.getId();
                match.user = matchUser;
                App.getApiService().findMatch(getHashInfo.getData().getHash_code(), match).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Object matchResult) {
                        MatchArtInfo matchArtInfo = (MatchArtInfo) matchResult;
                        // The listener is called only while the view model still holds a view.
                        if (scanViewModel.view.get() != null) {
                            ScanResultListener listener = scanViewModel.view.get();
                            matchArtInfo.getResponseMessage();
                            listener.onScanSuccess(matchArtInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (scanViewModel.view.get() != null)
                            scanViewModel.errorHandler.handle(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the second stage, this does not check the view first; the ScanViewModel
                // callbacks check it before calling onScanError.
                scanViewModel.errorHandler.handle(throwable);
            }
        });
    }

    /**
     * Acts only while scanning is active, which means both the handler and the camera are set; it
     * shows the error text and stops the camera.
     */
    private void showCameraError(CameraException error) {
        if (handler != null && camera != null) {
            Toast.makeText(appContext, error.toString(), Toast.LENGTH_LONG).show();
            handler.removeCallbacksAndMessages(null);
            camera.stop();
        }
    }

    private void onCaptureResult(FocusResult focusResult) {
        // The photo is only taken once the camera reports it is focused
        if (focusResult.toString().equals(FocusResult.Focused.INSTANCE.toString())) {
            Fotoapparat currentCamera = this.camera;
            if (currentCamera != null) {
                currentCamera.takePicture().saveToFile(imageFile).whenDone(savedUnit -> uploadImage(savedUnit));
            }
        } else {
            // Any result other than focused puts the controls back through onScanError, which does
            // not read the message.
            onScanError(null);
        }
    }

    /**
     * True means that all three requested permissions were granted; each grant builds and starts a
     * new camera in the camera view.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            FotoapparatBuilder builder = Fotoapparat.with(getActivity());
            CameraView cameraView = binding.cameraView;
            builder.into(cameraView);
            builder.cameraErrorCallback(cameraCallback);
            this.camera = builder.build();
            camera.start();
            return;
        }
        // Asked again only while the system still shows its prompt; a permanent refusal is answered at once.
        if (shouldShowRequestPermissionRationale("android.permission.CAMERA"))
            requestPermissions();
    }

    /**
     * Storage access is needed for the image file and camera access for the preview; the result
     * goes to onPermissionResult.
     */
    private void requestPermissions() {
        disposables.add(rxPermissions.request(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
        )
                .subscribe(permissionResult -> onPermissionResult(permissionResult)));
    }

    /**
     * After this runs, handler and camera are null, so showCameraError does nothing and
     * onScanError no longer restores the controls.
     */
    private void releaseCamera() {
        cameraCallback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (camera != null) {
            camera.stop();
            camera = null;
        }
    }

    // Requests focus; the focus result then drives the capture
    private void focusCamera() {
        // Expects camera to be set, which holds after a granted permission and before
        // releaseCamera.
        camera.focus().whenDone(focusResult -> onCaptureResult(focusResult));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan, container, false);
        // Scoped to this fragment, so it is kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(ScanViewModel.class);
        binding.qrCodeButton.setOnClickListener(view -> {
            navigator.navigate("qrcodescanner", "", null);
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the view that the view model's callbacks reach.
        viewModel.setView(this);
        // Assumes the host activity is a LandingActivity.
        imageView = ((LandingActivity) getActivity()).navBar.icon2;
        titleText = ((LandingActivity) getActivity()).navBar.label2;
        rxPermissions = new RxPermissions(getActivity());
        disposables = new CompositeDisposable();
        Animation myAnim = AnimationUtils.loadAnimation(appContext, R.anim.scale_animation);
        binding.scanIndicator.startAnimation(myAnim);
        imageFile = new File(Environment.getExternalStorageDirectory(), "test.jpg");

        binding.statusText.setText(requireContext().getResources().getString(R.string.scanning));
        // Hides the capture controls before focusing; onScanError or onScanSuccess shows them
        // again.
        binding.captureButton.setOnClickListener(view1 -> {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.captureButton.setVisibility(View.GONE);
            binding.captureHint.setVisibility(View.GONE);
            focusCamera();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        Log.d("<<<<", "setUserVisibleHint" + isVisibleToUser);
    }

    /**
     * The order matters: the error callback and handler must exist before requestPermissions,
     * because a granted result builds the camera with cameraCallback.
     */
    public void startScanning() {
        binding.statusText.setText(requireContext().getResources().getString(R.string.scanning));
        cameraCallback = cameraError -> showCameraError(cameraError);
        handler = new Handler();
        requestPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Fragment> fragments = ((LandingActivity) getActivity()).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is treated as the visible one; scanning starts
        // only when that fragment is this one.
        Fragment currentFragment = fragments.get(fragments.size() - 1);
        if (currentFragment instanceof ScanFragment) {
            startScanning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and started again from onResume.
        releaseCamera();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onScanSuccess(AllArtDetails allArtDetails) {
        // Releases the camera and resets the controls and nav colours, so the screen is ready when
        // the user comes back from art_details.
        releaseCamera();
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        binding.statusText.setVisibility(View.GONE);
        binding.captureButton.setVisibility(View.VISIBLE);
        binding.captureHint.setVisibility(View.VISIBLE);
        navigator.navigate("art_details", "", allArtDetails);

    }

    @Override
    public void onScanError(String msg) {
        binding.statusText.setText(requireContext().getResources().getString(R.string.scanning));
        // The controls return only while scanning is active; after releaseCamera, only the status
        // text is reset.
        if (handler != null) {
            binding.captureButton.setVisibility(View.VISIBLE);
            binding.captureHint.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
        }
    }
}
