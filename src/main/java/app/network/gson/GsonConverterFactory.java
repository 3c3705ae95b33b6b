/*
 * Plugs Gson into Retrofit. For each request or response type Retrofit asks about, it looks up a
 * Gson type adapter and pairs it with the shared Gson instance in a converter that writes or reads
 * JSON bodies.
 */
package app.network.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
  private final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
    // The adapter lookup happens when Retrofit asks for the converter. A type Gson cannot handle
    // therefore fails at that point, before any body is written.
    TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public final Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
