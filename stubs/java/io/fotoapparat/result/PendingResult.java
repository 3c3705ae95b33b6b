// Stand-in for io.fotoapparat.result.PendingResult (Fotoapparat 2.x): a result handed to its listener on
// the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {

    private final T result;

    private PendingResult(T result) {
        this.result = result;
    }

    public static <T> PendingResult<T> of(T result) {
        return new PendingResult<>(result);
    }

    public void whenDone(WhenDoneListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(result));
    }
}
