package com.syrovio.genies.apis.response.matchArt;

import com.google.a.a.c_2;

/**
 * Holds the English and French tag line text, read from the "en" and "fr" keys.
 */
public class TagLine {
    @c_2(a = "en")
    private String enName;

    @c_2(a = "fr")
    private String frName;
}
