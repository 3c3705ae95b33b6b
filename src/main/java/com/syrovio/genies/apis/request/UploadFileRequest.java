/*
 * Body for the uploadFile endpoint, nesting one UploadFile under the "file" key.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class UploadFileRequest {

    @SerializedName("file")
    private UploadFile uploadFile;

    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }
}
