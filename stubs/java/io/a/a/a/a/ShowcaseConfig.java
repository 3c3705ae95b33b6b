// Stands in for the hint library's (io.a.a.a.a, a MaterialShowcaseView fork) ShowcaseConfig: the
// settings a MaterialShowcaseSequence applies to its hints (here the delay before each one shows).
package io.a.a.a.a;

import android.content.Context;

public class ShowcaseConfig {

    long delay;

    public ShowcaseConfig(Context context) {
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
