package app.network.gson;

import b.c_2$1;

import c.d;

import com.google.a.f;
import com.google.a.t;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.ab;
import okhttp3.v;

final class GsonRequestBodyConverter<T> implements d {
  private static final v MEDIA_TYPE = v.a("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final f gson;
  private final t<T> adapter;

  GsonRequestBodyConverter(f gson, t<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public final Object a(Object value) {
    b.c_2 buffer = new b.c_2();
    OutputStreamWriter writer = new OutputStreamWriter(new c_2$1(buffer), UTF_8);
    com.google.a.d.c_2 jsonWriter = gson.a(writer);
    adapter.a(jsonWriter, (T) value);
    jsonWriter.close();
    return ab.a(MEDIA_TYPE, buffer.l());
  }
}
