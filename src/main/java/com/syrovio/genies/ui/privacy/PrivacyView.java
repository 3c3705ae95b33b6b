/*
 * Callbacks for the privacy screen: list delivery, a confirmed toggle, update errors and load
 * errors.
 */
package com.syrovio.genies.ui.privacy;

import com.syrovio.genies.apis.response.privacy_response.PrivacyData;

import java.util.List;

public interface PrivacyView {
    void showPrivacies(List<PrivacyData> privacies);
    void onPrivacyToggled(boolean status, int position);
    void showError(String error);
    void showFatalError(String error);
}
