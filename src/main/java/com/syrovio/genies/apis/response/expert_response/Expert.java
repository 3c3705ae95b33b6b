/*
 * Maps one expert entry from a JSON response into read-only fields through Gson. It is used as the
 * element type of the list in ExpertListResponse. Bio and Name are nested objects from the same
 * response package.
 */
package com.syrovio.genies.apis.response.expert_response;

import com.syrovio.genies.apis.response.Bio;
import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Expert {

    @SerializedName("bio")
    private Bio bio;
    private String email;
    @SerializedName("full_path")
    private String fullPath;
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("organisation")
    private String organisation;
    @SerializedName("thumb_path")
    private String thumbPath;

    public Bio getBio() {
        return this.bio;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFullPath() {
        return this.fullPath;
    }

    public String getId() {
        return this.id;
    }

    public Name getName() {
        return this.name;
    }

    public String getOrganisation() {
        return this.organisation;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }
}
