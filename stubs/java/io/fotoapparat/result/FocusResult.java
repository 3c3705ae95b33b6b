// Stand-in for io.fotoapparat.result.FocusResult (Fotoapparat 2.x): the two outcomes of a focus request.
package io.fotoapparat.result;

public abstract class FocusResult {

    public static final class Focused extends FocusResult {
        public static final Focused INSTANCE = new Focused();

        @Override
        public String toString() {
            return "FocusResult.Focused";
        }
    }

    public static final class UnableToFocus extends FocusResult {
        public static final UnableToFocus INSTANCE = new UnableToFocus();

        @Override
        public String toString() {
            return "FocusResult.UnableToFocus";
        }
    }
}
