package com.syrovio.genies.util;

import com.syrovio.genies.apis.response.Name;

/**
 * Name text for the saved language, as StringUtils picks it; never null.
 */
public final class DataCleanUtils {

    /**
     * Same result as StringUtils.clean(Name): "" for a null name or a missing text in the saved
     * language.
     */
    public static String clean(Name name) {
        return StringUtils.clean(name);
    }
}
