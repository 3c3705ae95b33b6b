package com.syrovio.genies.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for pictures the camera app writes.
 */
public final class FileUtils {

    /**
     * Turns a captured JPEG upright in place. Camera apps often store the picture sideways with an
     * EXIF orientation tag, which a plain bitmap read ignores; the pixels are rotated by that tag
     * and written back. An upright picture or an unreadable file is left as it is.
     */
    public static void prepareCapturedImage(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled. Mirrored orientations and
            // ORIENTATION_NORMAL give 0 and leave the file untouched.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            // Decoding is skipped when no rotation is needed. A null from decodeFile, such as for
            // an unreadable file, also returns without writing.
            Bitmap bitmap = degrees == 0 ? null : BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The filter flag smooths the rotated pixels. A rotation of 90 or 270 degrees swaps
            // width and height.
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream out = new FileOutputStream(path)) {
                // The original file is overwritten with the rotated pixels at JPEG quality 100.
                upright.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
