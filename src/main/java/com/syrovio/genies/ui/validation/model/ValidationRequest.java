package com.syrovio.genies.ui.validation.model;

import com.google.gson.annotations.SerializedName;

// Holds the user id and the validation key
public final class ValidationRequest {

  @SerializedName("id")
  public String id;

  /**
   * Gson writes this field under the JSON name validation_key, next to id.
   */
  @SerializedName("validation_key")
  public String validationKey;
}
