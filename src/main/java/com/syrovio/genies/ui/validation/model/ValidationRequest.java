package com.syrovio.genies.ui.validation.model;

import com.google.a.a.c_2;

// Holds the user id and the validation key
public final class ValidationRequest {

  @c_2(a = "id")
  public String id;

  @c_2(a = "validation_key")
  public String validationKey;
}
