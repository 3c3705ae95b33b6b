// Stands in for io.fotoapparat.view.CameraView (Fotoapparat 2.x), which the registry does not serve: the view
// the camera preview is drawn into. There is no camera device here, so it is a plain view.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraView extends View implements CameraRenderer {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
