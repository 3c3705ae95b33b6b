/*
 * Callbacks that guide step screens use to drive the guide forward.
 */
package com.syrovio.genies.ui.user_guide;

public interface GuideView {
    void onNext();
    void showUserGuide();
    void onDone();
}
