/*
 * Runs a camera barcode scanner in the landing screen and turns a decoded code into an artwork
 * lookup. onAttach stores the context that onCreateView needs to build the ZXingScannerView with a
 * custom rounded view finder. onViewCreated attaches this fragment to the presenter; each onResume
 * asks for camera permission before starting the camera, and onPause stops it. A decoded code is
 * sent with the signed-in user's id to the QR lookup. Success navigates to art details, while
 * failure goes through the presenter's error handler to onScanError, which shows a toast and
 * re-arms the scanner.
 */
package com.syrovio.genies.ui.landing_page.scan.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.request.FindMatch;
import com.syrovio.genies.apis.request.FindMatchUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;
import com.syrovio.genies.databinding.CameraScreenBinding;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.landing_page.scan.ScanResultListener;
import com.syrovio.genies.util.UserSession;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QrCodeScannerFragment extends BaseFragment implements ScanResultListener, ZXingScannerView.ResultHandler {
    private CameraScreenBinding binding;
    private QrCodePresenter presenter;
    /**
     * Holds the camera permission subscriptions added in onResume.
     */
    private CompositeDisposable disposables;
    private ZXingScannerView scannerView;
    private Context context;
    private AppCompatImageView scanIcon;
    private AppCompatTextView scanLabel;
    /**
     * Handle of the latest lookup, replaced by each new scan, so only that one is disposed in
     * onDestroyView.
     */
    private Disposable lookup;

    public QrCodeScannerFragment(Navigator navigator) {
        super(navigator);
    }



    /**
     * When permission is denied (false), everything is skipped: the camera stays off and no
     * message is shown.
     */
    private void startScanner(Boolean status) {
        if (status) {
            scannerView.setAutoFocus(true);
            // Only QR, EAN-13 and EAN-8 codes are decoded; the scanner ignores other barcode
            // types.
            List<BarcodeFormat> ExpectedFormat = new ArrayList<>();
            ExpectedFormat.add(BarcodeFormat.QR_CODE);
            ExpectedFormat.add(BarcodeFormat.EAN_13);
            ExpectedFormat.add(BarcodeFormat.EAN_8);

            scannerView.setFormats(ExpectedFormat);
            // Registers this fragment so handleResult receives each decoded code.
            scannerView.setResultHandler(this);
            // Reuses the scanner's camera thread if one exists, so repeated resumes do not start a
            // second thread.
            // Hand the camera id to the scanner's handler thread
            scannerView.startCamera();
            // Zero-length corner lines leave the visible border to the rounded frame that
            // ViewFinder draws.
            scannerView.setBorderLineLength(0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qrcode_scanner, container, false);
        // Taken from the fragment's ViewModel store, so the same presenter instance survives a
        // configuration change.
        presenter = ViewModelProviders.of(this).get(QrCodePresenter.class);

        disposables = new CompositeDisposable();
        // Uses the context saved in onAttach, which runs before onCreateView; the anonymous
        // subclass puts ViewFinder in as the overlay.
        scannerView = new ZXingScannerView(this.context) {
            @Override
            public final IViewFinder createViewFinderView(Context context) {
                ViewFinder viewFinder = new ViewFinder(context);
                return viewFinder;
            }
        };
        this.binding.contentFrame.addView(this.scannerView);
        this.binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The camera button returns to the scan home screen without passing data.
                QrCodeScannerFragment.this.navigator.navigate("scan_home", "", null);
            }
        });
        return this.binding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the scanner view and for showing toasts.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be LandingActivity or this cast throws ClassCastException; the
        // nav bar's second icon and label are recoloured after a successful scan.
        this.scanIcon = ((LandingActivity) getActivity()).navBar.icon2;
        this.scanLabel = ((LandingActivity) getActivity()).navBar.label2;
        // Must run before any scan result arrives, since lookups reach onScanSuccess and
        // onScanError through the presenter's view.
        presenter.setView(this);
    }

    @Override
    public void onScanSuccess(AllArtDetails data) {
        // Resets the scan tab's icon and label to the unselected colour before moving to the art
        // details screen with the looked-up data.
        scanIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        scanLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        this.navigator.navigate("art_details", "", data);
    }


    @Override
    public void handleResult(Result result) {
        // The decoded text is used directly as the QR id in the lookup request.
        String qrCodeId = result.getText();
        QrCodePresenter currentPresenter = presenter;
        FindMatch findMatch = new FindMatch();
        // Requires a signed-in user, whose id is wrapped in FindMatchUser inside the FindMatch
        // body.
        User currentUse = UserSession.getUser();
        FindMatchUser user = new FindMatchUser();
        user.id = currentUse.getId();
        findMatch.user = user;

        App.getApiService().getQRArtData(qrCodeId,findMatch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SingleObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                                lookup = disposable;
                            }

                            @Override
                            public void onSuccess(@NonNull Object object) {
                                // on success
                                MatchArtInfo allArts = (MatchArtInfo) object;
                                    allArts.getResponseMessage();
                                    // Goes back through the presenter's view, which onViewCreated
                                    // set to this fragment, so onScanSuccess runs on the main
                                    // thread.
                                    currentPresenter.view.get().onScanSuccess(allArts.getData());
                            }

                            // A failure goes to the presenter's handler, which calls ErrorMsg or
                            // ErrorObject and so reaches onScanError, which resumes the preview.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                // on error
                                currentPresenter.errorHandler.handle(e);
                            }
                        });
    }

    @Override
    public void onScanError(String message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(this.context, String.valueOf(message), Toast.LENGTH_SHORT).show();
        // After a decode the scanner stops delivering results until resumeCameraPreview registers
        // a handler again, so this lets the user scan again after an error.
        this.scannerView.resumeCameraPreview(this);
    }


    public void resumeScanning() {
        // The same re-arming as after an error, without a toast.
        this.scannerView.resumeCameraPreview(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Each resume adds a new permission request, and startScanner runs with the result, so the
        // camera starts only once permission is granted.
        disposables.add(rxPermissions.request("android.permission.CAMERA").subscribe(granted -> {
            startScanner(granted);
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera whenever the fragment leaves the foreground; onResume starts it again
        // after the permission check.
        ZXingScannerView baseScannerView = this.scannerView;
        if (baseScannerView != null) {
            baseScannerView.stopCamera();
        }
    }

    @Override
    public void onDestroyView() {
        // A scan lookup still in flight ends with the screen, so its answer does not reach a detached fragment.
        if (lookup != null) lookup.dispose();
        super.onDestroyView();
    }



    /**
     * Overlay drawn over the camera preview: the library's square framing view plus a thin rounded
     * rectangle stroked around the framing rect.
     */
    static final class ViewFinder extends ViewFinderView {

        private Context context;

        private final Paint paint = new Paint();

        public ViewFinder(Context context) {
            super(context);
            this.context = context;
            // A 2-pixel outline stroke in the highlight colour.
            this.paint.setColor(ContextCompat.getColor(this.context, R.color.scan_higlight_border));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(2.0f);
            setSquareViewFinder(true);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The framing rect comes from the library; the path below traces it with rounded
            // corners.
            Rect frame = getFramingRect();
            float left = frame.left;
            float top = frame.top;
            float right = frame.right;
            float bottom = frame.bottom;
            Path path = new Path();
            float width = right - left;
            float height = bottom - top;
            float r = 8;
            // The corner radius is 8 px, capped at half the frame's width and height, e.g. a 10 px
            // wide frame gives rx 5 and a straight top edge of 0.
            float rx = r > width / 2.0f ? width / 2.0f : r;
            float ry = r > height / 2.0f ? height / 2.0f : r;
            // height2 is the straight top and bottom edge length (width minus both corner radii),
            // and height3 is the straight left and right edge length; for a 200 by 200 frame both
            // are 184.
            float height2 = width - (2.0f * rx);
            float height3 = height - (2.0f * ry);
            // Starts on the right edge just below the top-right corner and runs counter-clockwise
            // through each corner and edge: top, left, bottom, then right. Each rQuadTo draws a
            // corner as a quadratic curve.
            path.moveTo(right, top + ry);
            path.rQuadTo(0.0f, -ry, -rx, -ry);
            path.rLineTo(-height2, 0.0f);
            path.rQuadTo(-rx, 0.0f, -rx, ry);
            path.rLineTo(0.0f, height3);
            path.rQuadTo(0.0f, ry, rx, ry);
            path.rLineTo(height2, 0.0f);
            path.rQuadTo(rx, 0.0f, rx, -ry);
            path.rLineTo(0.0f, -height3);
            path.close();
            canvas.drawPath(path,paint);

        }

    }


}
