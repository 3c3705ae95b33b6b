// Stand-in for io.fotoapparat.result.WhenDoneListener (Fotoapparat 2.x).
package io.fotoapparat.result;

public interface WhenDoneListener<T> {
    void whenDone(T it);
}
