/*
 * Describes one upload, which Gson writes as data, fileFor and oldImageName inside
 * UploadFileRequest's "file" object. fileFor starts as "user" until setFileFor replaces it, and
 * the data and old image name are set by the caller.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class UploadFile {
    @SerializedName("data")
    private String fileData;
    @SerializedName("fileFor")
    private String fileFor = "user";
    @SerializedName("oldImageName")
    private String oldImageName;

    public String getFileData() {
        return fileData;
    }

    public String getFileFor() {
        return fileFor;
    }

    public String getOldImageName() {
        return oldImageName;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setFileFor(String fileFor) {
        this.fileFor = fileFor;
    }

    public void setOldImageName(String oldImageName) {
        this.oldImageName = oldImageName;
    }
}
