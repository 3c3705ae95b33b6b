package com.syrovio.genies.ui.landing_page.scan.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.w;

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
import com.google.b.q;

import java.util.ArrayList;
import java.util.List;

import io.b.m;
import me.a.a.a.d;
import me.a.a.a.g;
import me.a.a.a.i;

public final class QrScannerFragment extends BaseFragment implements ScanResultListener, me.a.a.b.a_2.a_3 {
    private CameraScreenBinding binding;
    private QrCodePresenter presenter;
    private io.b.b.a_2 disposables;
    private me.a.a.b.a_2 scannerView;
    private Context context;
    private AppCompatImageView scanIcon;
    private AppCompatTextView scanLabel;

    public QrScannerFragment(Navigator navigator) {
        super(navigator);
    }



    /**
     * Runs only when camera permission was granted; a denial leaves the scanner idle.
     */
    private void startScanner(Boolean status) {
        if (status) {
            scannerView.setAutoFocus(true);
            // Only QR, EAN-13 and EAN-8 codes are decoded.
            List<com.google.b.a_2> ExpectedFormat = new ArrayList<>();
            ExpectedFormat.add(com.google.b.a_2.QR_CODE);
            ExpectedFormat.add(com.google.b.a_2.EAN_13);
            ExpectedFormat.add(com.google.b.a_2.EAN_8);

            scannerView.setFormats(ExpectedFormat);
            scannerView.setResultHandler(this);
            me.a.a.a.a_2 baseScannerView = scannerView;
            int cameraId = d.a();
            // Reuses the scanner's camera thread if one exists, so repeated resumes do not start a
            // second thread.
            if (baseScannerView.d_3 == null) {
                baseScannerView.d_3 = new me.a.a.a.b_2(baseScannerView);
            }
            me.a.a.a.b_2 cameraThread = baseScannerView.d_3;
            // Hand the camera id to the scanner's handler thread
            new Handler(cameraThread.getLooper()).post(new me.a.a.a.b_2$1(cameraThread, cameraId));
            scannerView.setBorderLineLength(0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.f.a(inflater, R.layout.fragment_qrcode_scanner, container);
        // Uses the ViewModel provider, so the presenter outlives view recreation within the same
        // owner.
        presenter = w.a(this).a(QrCodePresenter.class);

        disposables = new io.b.b.a_2();
        // Creates the scanner with the context saved in onAttach, which runs before onCreateView.
        scannerView = new me.a.a.b.a_2(this.context) {
            @Override
            public final g a(Context context) {
                ViewFinder viewFinder = new ViewFinder(context);
                return viewFinder;
            }
        };
        this.binding.contentFrame.addView(this.scannerView);
        this.binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QrScannerFragment.this.navigator.navigate("scan_home", "", null);
            }
        });
        return this.binding.root;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host activity is LandingActivity; any other host throws ClassCastException.
        this.scanIcon = ((LandingActivity) getActivity()).navBar.scanIcon;
        this.scanLabel = ((LandingActivity) getActivity()).navBar.scanLabel;
        presenter.setView(this);
    }

    @Override
    public void onScanSuccess(AllArtDetails data) {
        scanIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        scanLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        this.navigator.navigate("art_details", "", data);
    }


    @Override
    public void a(q result) {
        // The decoded text is sent as the QR id together with the current user's id.
        String qrCodeId = result.a;
        QrCodePresenter currentPresenter = presenter;
        FindMatch findMatch = new FindMatch();
        User currentUse = UserSession.getUser();
        FindMatchUser user = new FindMatchUser();
        user.id = currentUse.getId();
        findMatch.user = user;

        App.getApi().getQRArtData(qrCodeId,findMatch)
                .a(io.b.a.b.a_2.a())
                .b(io.b.h.a_2.b())
                .a(
                        new m() {
                            @Override
                            public void a(@NonNull io.b.b.b_2 disposable) {
                            }

                            @Override
                            public void a(@NonNull Object object) {
                                // on success
                                MatchArtInfo allArts = (MatchArtInfo) object;
                                    allArts.getResponseMessage();
                                    // Goes through the presenter's view reference, which
                                    // onViewCreated sets to this fragment.
                                    currentPresenter.view.get().onScanSuccess(allArts.getData());
                            }

                            @Override
                            public void a(@NonNull Throwable e) {
                                // on error
                                currentPresenter.errorHandler.handle(e);
                            }
                        });
    }

    @Override
    public void onScanError(String message) {
        Toast.makeText(this.context, String.valueOf(message), Toast.LENGTH_SHORT).show();
        // Restarts the scanner after an error so the next code can be read.
        this.scannerView.a(this);
    }


    public void resumeScanning() {
        this.scannerView.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.c.a.b_2 rxPermissions = new com.c.a.b_2(getActivity());
        // The permission result is added to disposables, yet nothing shown disposes it, so each
        // resume adds another.
        disposables.a(rxPermissions.a("android.permission.CAMERA").a((io.b.d.d<Boolean>) granted -> {
            startScanner(granted);
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera and stops its thread so another screen or app can use it; onResume
        // then creates a fresh thread.
        me.a.a.a.a_2 baseScannerView = this.scannerView;
        if (baseScannerView != null) {
            if (baseScannerView.b != null) {
                // The preview is stopped and its callbacks cleared before the camera is released.
                baseScannerView.c.c();
                baseScannerView.c.a(null, null);
                baseScannerView.b.a.release();
                baseScannerView.b = null;
            }
            if (baseScannerView.d_3 != null) {
                baseScannerView.d_3.quit();
                baseScannerView.d_3 = null;
            }
        }
    }



    /**
     * Viewfinder that draws a rounded square outline over the scanning frame.
     */
    static final class ViewFinder extends i {

        private Context context;

        private final Paint paint = new Paint();

        public ViewFinder(Context context) {
            super(context);
            this.context = context;
            this.paint.setColor(ContextCompat.getColor(this.context, R.color.scan_higlight_border));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(2.0f);
            setSquareViewFinder(true);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Rect frame = getFramingRect();
            float left = frame.left;
            float top = frame.top;
            float right = frame.right;
            float bottom = frame.bottom;
            Path path = new Path();
            float width = right - left;
            float height = bottom - top;
            // Corner radius of 8 is capped at half the frame size; for example a 10-wide frame
            // gets rx 5 and a straight edge of 0.
            float r = 8;
            float rx = r > width / 2.0f ? width / 2.0f : r;
            float ry = r > height / 2.0f ? height / 2.0f : r;
            float height2 = width - (2.0f * rx);
            float height3 = height - (2.0f * ry);
            // The path starts at the top of the right edge and goes round anticlockwise, one curve
            // per corner.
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
