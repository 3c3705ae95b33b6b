package app.network.gson;

import c.d;

import com.google.a.f;
import com.google.a.l;
import com.google.a.t;

import okhttp3.ad;

final class GsonResponseBodyConverter<T> implements d {
  private final f gson;
  private final t<T> adapter;

  GsonResponseBodyConverter(f gson, t<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  private T convert(ad value) {
    com.google.a.d.a_2 jsonReader = gson.a(value.d());
    try {
      T result = adapter.a(jsonReader);
      if (jsonReader.f() != com.google.a.d.b_2.END_DOCUMENT) {
        throw new l("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }

  @Override
  public final Object a(Object value) {
    return convert((ad) value);
  }
}
