package app.network.gson;

import c.d;

import com.google.a.f;
import com.google.a.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ab;
import okhttp3.ad;

public final class GsonConverterFactory extends d.a_2 {
  private final f gson;

  public GsonConverterFactory(f gson) {
    this.gson = gson;
  }

  @Override
  public final d<?, ab> a(Type type) {
    t adapter = gson.a(com.google.a.c.a_2.a(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public final d<ad, ?> a(
      Type type, Annotation[] annotations) {
    t adapter = gson.a(com.google.a.c.a_2.a(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
