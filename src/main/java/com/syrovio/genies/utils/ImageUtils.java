package com.syrovio.genies.utils;

import com.syrovio.genies.util.FileUtils;

/**
 * Image helpers for the scan screen.
 */
public final class ImageUtils {

    /**
     * Prepares the photo the camera saved, in place, before it is uploaded.
     */
    public static void prepareImage(String path) {
        // Rotates the JPEG upright by its EXIF tag and overwrites it. It returns normally even
        // when the file cannot be read.
        FileUtils.prepareCapturedImage(path);
    }
}
