// Stand-in for io.fotoapparat.FotoapparatBuilder (Fotoapparat 2.x): only the members the app calls.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.view.CameraRenderer;

public class FotoapparatBuilder {

    private CameraRenderer renderer;
    private CameraErrorListener errorListener;

    /**
     * The context is ignored here, unlike Fotoapparat, whose builder keeps it to open the device
     * camera.
     */
    FotoapparatBuilder(Context context) {
    }

    public FotoapparatBuilder into(CameraRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public Fotoapparat build() {
        if (renderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        return new Fotoapparat(renderer, errorListener);
    }
}
