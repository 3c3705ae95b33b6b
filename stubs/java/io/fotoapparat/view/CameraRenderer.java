// Stand-in for io.fotoapparat.view.CameraRenderer (Fotoapparat 2.x): the preview surface a camera draws into.
package io.fotoapparat.view;

public interface CameraRenderer {
}
