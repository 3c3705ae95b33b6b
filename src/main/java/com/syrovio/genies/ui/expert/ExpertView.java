/*
 * Callbacks the expert screen receives when the expert list request ends.
 */
package com.syrovio.genies.ui.expert;

import com.syrovio.genies.apis.response.expert_response.Expert;

import java.util.List;

public interface ExpertView {
    void showExperts(List<Expert> experts);
    void showError(String error);
}
