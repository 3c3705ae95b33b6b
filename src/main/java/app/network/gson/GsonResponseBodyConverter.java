/*
 * Reads a response body as one JSON value of the adapter's type and rejects any content after that
 * value.
 */
package app.network.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  private T convert(ResponseBody value) throws java.io.IOException {
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      // Peeking past the value catches trailing data. For example, "{}{}" reads one object, then
      // peek sees BEGIN_OBJECT and the call throws.
      if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed whether reading succeeds or throws.
      value.close();
    }
  }

  @Override
  public final Object convert(Object value) throws java.io.IOException {
    // Bridges the raw interface method to the typed reader; an argument that is not a ResponseBody
    // fails this cast.
    return convert((ResponseBody) value);
  }
}
