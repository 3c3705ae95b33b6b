package com.syrovio.genies.util;

import android.text.TextUtils;

/**
 * String util functions.
 */

public final class StringUtil {

    /**
     * Method to tell that string is valid( i.e not null & not empty)
     */
    public static boolean  isNotEmpty(String valid){
        // True only for a non-null string of length at least one; a string of spaces counts as not
        // empty.
        return !TextUtils.isEmpty(valid);
    }
}
