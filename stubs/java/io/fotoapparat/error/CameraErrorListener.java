// Stand-in for io.fotoapparat.error.CameraErrorListener (Fotoapparat 2.x).
package io.fotoapparat.error;

import io.fotoapparat.exception.camera.CameraException;

public interface CameraErrorListener {
    void onError(CameraException e);
}
