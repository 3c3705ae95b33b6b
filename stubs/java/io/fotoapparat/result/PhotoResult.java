// Stand-in for io.fotoapparat.result.PhotoResult (Fotoapparat 2.x): the picture is the image file named by
// the system property "fotoapparat.picture" (copied as it is when it is a JPEG), else a plain grey frame.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import kotlin.Unit;

public class PhotoResult {

    /** Writes the JPEG before the listener is called. */
    public PendingResult<Unit> saveToFile(File file) {
        String source = System.getProperty("fotoapparat.picture");
        // This writes on the calling thread, unlike Fotoapparat, which saves in the background.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] bytes = source == null ? null : Files.readAllBytes(new File(source).toPath());
            if (bytes != null && bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
                out.write(bytes);
            } else {
                Bitmap frame = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (frame == null) {
                    frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                    frame.eraseColor(Color.GRAY);
                }
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return PendingResult.of(Unit.INSTANCE);
    }
}
