package com.syrovio.genies.apis.response.privacy_response;

import com.syrovio.genies.apis.response.Name;
import com.google.a.a.c_2;

/**
 * One gallery entry in a privacy whitelist; notifyMe is a primitive, so a payload without that key
 * reads as false.
 */
public class Privacy {
    @c_2(a = "id")
    private String id;

    @c_2(a = "name")
    private Name name;

    @c_2(a = "thumb_path")
    private String thumbPath;

    @c_2(a = "notifyMe")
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
