package com.syrovio.genies.ui.landing_page.scan;

import a.q;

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
import com.syrovio.genies.utils.SessionUtils;

import io.fotoapparat.a_2$b;
import io.fotoapparat.a_2$d;
import io.fotoapparat.a_2$f;
import io.fotoapparat.b_2$a;
import io.fotoapparat.k.g;
import io.fotoapparat.m.b_2$b;
import io.fotoapparat.m.e;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.d;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.b.m;

/**
 * Scans a photo with the camera, uploads it for a hash, then fetches the matching art.
 */
public final class ScanFragment extends BaseFragment implements ScanResultListener {

    private File imageFile;
    private ScanViewModel viewModel;
    private FragmentScanBinding binding;
    private Handler handler;
    private boolean userVisible;
    private Context appContext;
    private io.fotoapparat.a_2 camera;
    private io.fotoapparat.f.a_2 cameraCallback;
    private com.c.a.b_2 loadingDialog;
    private io.b.b.a_2 disposables;
    private AppCompatImageView imageView;
    private AppCompatTextView titleText;

    public ScanFragment(Navigator navigator) {
        super(navigator);
    }

    /**
     * The photo is prepared in place before upload, so it must already be saved to imageFile.
     */
    private void uploadImage(q unit) {
        ImageUtils.prepareImage(imageFile.getAbsolutePath());
        binding.statusText.setText(l().getResources().getString(R.string.fetching_result));
        Log.d("<<<", "file name :" + imageFile.getAbsolutePath());
        RequestBody requestBody = RequestBody.create(MediaType.a("image/jpg"), imageFile);
        final ScanViewModel scanViewModel = viewModel;
        // Uploads the photo for its hash, then looks up the matching art for the current user
        App.getApiService().getScanImageHash(requestBody).a(io.b.a.b.a_2.a()).b(io.b.h.a_2.b()).a(new m() {
            @Override
            public void a(io.b.b.b_2 disposable) {

            }

            @Override
            public void a(Object result) {
                GetHash getHashInfo = (GetHash) result;
                FindMatch match = new FindMatch();
                User user = SessionUtils.getUser();
                FindMatchUser matchUser = new FindMatchUser();
                // The match request carries only the signed-in user's id.
                matchUser.id = user.getId();
                match.user = matchUser;
                App.getApiService().findMatch(getHashInfo.getData().getHash_code(), match).a(io.b.a.b.a_2.a()).b(io.b.h.a_2.b()).a(new m() {
                    @Override
                    public void a(io.b.b.b_2 disposable) {

                    }

                    @Override
                    public void a(Object matchResult) {
                        MatchArtInfo matchArtInfo = (MatchArtInfo) matchResult;
                        // Skipped when the view has detached, so no navigation happens after the
                        // fragment is gone.
                        if (scanViewModel.view.get() != null) {
                            ScanResultListener listener = scanViewModel.view.get();
                            matchArtInfo.getResponseMessage();
                            listener.onScanSuccess(matchArtInfo.getData());
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                        if (scanViewModel.view.get() != null)
                            scanViewModel.errorHandler.handle(throwable);
                    }
                });
            }

            @Override
            public void a(Throwable throwable) {
                // Unlike the match error path, this does not check that the view is still
                // attached.
                scanViewModel.errorHandler.handle(throwable);
            }
        });
    }

    private void showCameraError(io.fotoapparat.g.a.a_2 error) {
        // Only reports while scanning is active; releaseCamera nulls both, so errors after release
        // are dropped.
        if (handler != null && camera != null) {
            Toast.makeText(appContext, error.toString(), Toast.LENGTH_LONG).show();
            handler.removeCallbacksAndMessages(null);
            camera.a();
        }
    }

    private void onCaptureResult(io.fotoapparat.m.a_2 focusResult) {
        // The photo is only taken once the camera reports it is focused
        if (focusResult.toString().equals(io.fotoapparat.m.a_2.a_3.a.toString())) {
            io.fotoapparat.a_2 currentCamera = this.camera;
            if (currentCamera != null) {
                currentCamera.d.a();
                // The capture is queued on the camera's executor, then saved to imageFile in a
                // second task; the upload starts only when saving completes.
                Future photoFuture = currentCamera.c.a(new io.fotoapparat.c.a_2.a_3(true, new a_2$f(currentCamera.b)));
                io.fotoapparat.m.b_2 pendingResult = io.fotoapparat.m.b_2.a_2.a(photoFuture, currentCamera.d);
                e photoResult = new e(pendingResult);
                io.fotoapparat.m.b_2 pendingPhoto = photoResult.a_5;
                a.e.a.b_2 transformer = new io.fotoapparat.m.a.a_2(imageFile, (io.fotoapparat.h.a_2) io.fotoapparat.h.b_2.a_5);
                Callable saveTask = new b_2$b(pendingPhoto, transformer);
                FutureTask task = new FutureTask<>(saveTask);
                pendingPhoto.b.execute(task);
                io.fotoapparat.j.b_2 logger = pendingPhoto.a_5;
                Executor executor = pendingPhoto.b;
                new io.fotoapparat.m.b_2<>(task, logger, executor).a(savedUnit -> uploadImage(savedUnit));
            }
        }
    }

    /**
     * On grant, builds and starts the camera; on refusal, the permission request is repeated.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            io.fotoapparat.b_2 builder = io.fotoapparat.a_2.a(m());
            CameraView cameraView = binding.cameraView;
            builder.c = cameraView;
            // Camera errors go to cameraCallback, which startScanning must set before this runs.
            builder.b_4 = new b_2$a(cameraCallback);
            io.fotoapparat.view.a_2 renderer = builder.c;
            // The preview view is required; without it the camera cannot be built.
            if (renderer == null) {
                throw new IllegalStateException("CameraRenderer is mandatory.");
            }
            Context builderContext = builder.h;
            d focusView = (d) builder.d_3;
            a.e.a.b_2 lensPosition = builder.a_5;
            io.fotoapparat.d.a_2 configuration = builder.g_3;
            g scaleType = builder.e;
            a.e.a.b_2 errorCallback = builder.b_4;
            io.fotoapparat.j.b_2 logger = builder.f;
            this.camera = new io.fotoapparat.a_2(builderContext, renderer, focusView, lensPosition, scaleType, configuration, errorCallback, logger);
            io.fotoapparat.a_2 createdCamera = this.camera;
            createdCamera.d.a();
            createdCamera.c.a(new io.fotoapparat.c.a_2.a_3(new a_2$d(createdCamera)));
            return;
        }
        requestPermissions();
    }

    private void requestPermissions() {
        // All three permissions must be granted for a true result; the subscription is kept in
        // disposables so it is cleared with the view.
        disposables.a(loadingDialog.a(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
        )
                .a((io.b.d.d<Boolean>) permissionResult -> onPermissionResult(permissionResult)));
    }

    /**
     * Safe to call repeatedly; each resource is released once and nulled.
     */
    private void releaseCamera() {
        cameraCallback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (camera != null) {
            camera.a();
            camera = null;
        }
    }

    // Requests focus; the focus result then drives the capture
    private void focusCamera() {
        io.fotoapparat.a_2 currentCamera = camera;
        // Assumes the camera exists; a capture tap before permission is granted would hit a null
        // camera.
        currentCamera.d.a();
        Future focusFuture = currentCamera.c.a(new io.fotoapparat.c.a_2.a_3(true, new a_2$b(currentCamera.b)));
        io.fotoapparat.m.b_2.a_2.a(focusFuture, currentCamera.d).a(focusResult -> onCaptureResult(focusResult));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentScanBinding) DataBindingUtil.a(inflater, R.layout.fragment_scan, container);
        // The view model is scoped to this fragment, so it outlives view recreation.
        viewModel = ViewModelProviders.of(this).get(ScanViewModel.class);
        binding.qrCodeButton.setOnClickListener(view -> {
            navigator.navigate("qrcodescanner", "", null);
        });

        return binding.b;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the receiver of scan results and errors.
        viewModel.onAttach(this);
        imageView = ((LandingActivity) m()).navBar.scanIcon;
        titleText = ((LandingActivity) m()).navBar.scanLabel;
        loadingDialog = new com.c.a.b_2(m());
        disposables = new io.b.b.a_2();
        Animation myAnim = AnimationUtils.loadAnimation(appContext, R.anim.scale_animation);
        binding.scanIndicator.startAnimation(myAnim);
        // Every scan overwrites the same file in external storage.
        imageFile = new File(Environment.getExternalStorageDirectory(), "test.jpg");

        binding.statusText.setText(l().getResources().getString(R.string.scanning));
        // Hides the button during a capture so a second tap cannot start another.
        binding.captureButton.setOnClickListener(view1 -> {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.captureButton.setVisibility(View.GONE);
            binding.captureHint.setVisibility(View.GONE);
            focusCamera();
        });
    }

    @Override
    public void b(boolean isVisibleToUser) {
        super.b(isVisibleToUser);
        userVisible = isVisibleToUser;
        Log.d("<<<<", "setUserVisibleHint" + isVisibleToUser);
    }

    public void startScanning() {
        binding.statusText.setText(l().getResources().getString(R.string.scanning));
        cameraCallback = cameraError -> showCameraError(cameraError);
        handler = new Handler();
        requestPermissions();
    }

    /**
     * Scanning starts on resume only when this fragment is on top of the back stack; an empty
     * stack would throw here.
     */
    @Override
    public void f() {
        super.f();
        List<Fragment> fragments = ((LandingActivity) m()).h().e();
        Fragment currentFragment = fragments.get(fragments.size() - 1);
        if (currentFragment instanceof ScanFragment) {
            startScanning();
        }
    }

    /**
     * The camera is released whenever the fragment pauses, and restarted on the next resume.
     */
    @Override
    public void g() {
        super.g();
        releaseCamera();
    }

    @Override
    public void h() {
        disposables.b();
        super.h();
    }

    @Override
    public void onScanSuccess(AllArtDetails allArtDetails) {
        // Releases the camera before leaving, and resets the controls for the next return.
        releaseCamera();
        imageView.setColorFilter(ContextCompat.getColor(k(), R.color.colorNavAccentUnselected));
        titleText.setTextColor(ContextCompat.getColor(k(), R.color.colorNavAccentUnselected));
        binding.statusText.setVisibility(View.GONE);
        binding.captureButton.setVisibility(View.VISIBLE);
        binding.captureHint.setVisibility(View.VISIBLE);
        navigator.navigate("art_details", "", allArtDetails);

    }

    @Override
    public void onScanError(String msg) {
        binding.statusText.setText(l().getResources().getString(R.string.scanning));
        // A non-null handler means scanning is still active, so only then are the capture controls
        // shown again.
        if (handler != null) {
            binding.captureButton.setVisibility(View.VISIBLE);
            binding.captureHint.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
        }
    }
}
