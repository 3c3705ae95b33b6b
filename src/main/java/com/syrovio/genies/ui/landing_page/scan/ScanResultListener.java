/*
 * Callbacks through which a scan reports either the matched artwork or a failure message.
 */
package com.syrovio.genies.ui.landing_page.scan;

import com.syrovio.genies.apis.response.matchArt.AllArtDetails;

public interface ScanResultListener {
    void onScanSuccess(AllArtDetails allArtDetails);
    void onScanError(String msg);
}
