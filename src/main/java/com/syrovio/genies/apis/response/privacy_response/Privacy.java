/*
 * Holds one whitelist entry that Gson parses into an id, a Name, thumb_path and a notifyMe flag.
 * Only notifyMe has a setter, so it is the one field changed after parsing; it reads false when
 * absent.
 */
package com.syrovio.genies.apis.response.privacy_response;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Privacy {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private Name name;

    @SerializedName("thumb_path")
    private String thumbPath;

    @SerializedName("notifyMe")
    private boolean notifyMe;

    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public boolean getNotifyMe() {
        return notifyMe;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }
}
