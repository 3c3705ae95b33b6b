package com.syrovio.genies.ui.validation.model;

import com.google.gson.annotations.SerializedName;

// Carries the user id and the password reset key sent to the server
public final class ResetKeyRequest {

  @SerializedName("id")
  public String id;

  /**
   * Gson writes this field under the JSON name reset_key, next to id.
   */
  @SerializedName("reset_key")
  public String resetKey;
}
