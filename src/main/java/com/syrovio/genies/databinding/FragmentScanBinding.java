/*
 * Base of a data-binding class for the scan screen, holding final references to seven views
 * supplied once through its protected constructor. It is one of the two bindings here that pass
 * zero local fields, so ViewDataBinding tracks no observable slots for it.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.ui.landing_page.scan.BorderCornerView;

import io.fotoapparat.view.CameraView;

/**
 * Base binding for the scan screen: the camera preview, its drawn frame and the capture controls.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {

  @NonNull
  public final BorderCornerView borderView;
  @NonNull
  public final ImageView qrCodeButton;
  @NonNull
  public final CameraView cameraView;
  @NonNull
  public final ImageView captureButton;
  @NonNull
  public final ImageView scanIndicator;
  @NonNull
  public final TextView captureHint;
  @NonNull
  public final TextView statusText;

  /**
   * Fields are renamed from their parameters: btnQr to qrCodeButton, capture to captureButton,
   * imageView to scanIndicator, txtBtnCaptureMsg to captureHint and txtScan to statusText.
   */
  protected FragmentScanBinding(Object bindingComponent, View root, BorderCornerView borderView,
    ImageView btnQr, CameraView cameraView, ImageView capture, ImageView imageView,
    TextView txtBtnCaptureMsg, TextView txtScan) {
    super(bindingComponent, root, 0);
    this.borderView = borderView;
    this.qrCodeButton = btnQr;
    this.cameraView = cameraView;
    this.captureButton = capture;
    this.scanIndicator = imageView;
    this.captureHint = txtBtnCaptureMsg;
    this.statusText = txtScan;
  }
}
