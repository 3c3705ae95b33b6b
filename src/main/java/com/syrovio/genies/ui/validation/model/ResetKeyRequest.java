package com.syrovio.genies.ui.validation.model;

import com.google.a.a.c_2;

// Carries the user id and the password reset key sent to the server
public final class ResetKeyRequest {

  @c_2(a = "id")
  public String id;

  @c_2(a = "reset_key")
  public String resetKey;
}
