// Stand-in for io.fotoapparat.Fotoapparat (Fotoapparat 2.x camera library, not served by Maven Central):
// the device camera is replaced by a picture read from the file named by the system property
// "fotoapparat.picture", else a plain frame.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.result.FocusResult;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraRenderer;

public class Fotoapparat {

    private boolean started;

    /** The stand-in camera never fails, so the error listener is never called. */
    Fotoapparat(CameraRenderer renderer, CameraErrorListener errorListener) {
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** The stand-in lens is always in focus. */
    public PendingResult<FocusResult> focus() {
        return PendingResult.of(FocusResult.Focused.INSTANCE);
    }

    public PhotoResult takePicture() {
        if (!started) {
            throw new IllegalStateException("Camera is not started.");
        }
        return new PhotoResult();
    }
}
