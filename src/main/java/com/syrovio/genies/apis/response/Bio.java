/*
 * Holds an artist biography in English and French, which Gson fills from the JSON keys "en" and
 * "fr"; the setters let callers replace either text.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class Bio {

@SerializedName("en")
private String enBio;
@SerializedName("fr")
private String frBio;

public String getEnBio() {
    return enBio;
}

public String getFrBio() {
    return frBio;
}

public void setEnBio(String enBio) {
    this.enBio = enBio;
}

public void setFrBio(String frBio) {
    this.frBio = frBio;
}
}
