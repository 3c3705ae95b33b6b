// Stand-in for io.fotoapparat.exception.camera.CameraException (Fotoapparat 2.x).
package io.fotoapparat.exception.camera;

public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
