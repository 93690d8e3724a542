/*
 * Turns a value into a JSON request body. The Gson TypeAdapter writes the value through a
 * JsonWriter into a UTF-8 writer backed by an in-memory buffer. The buffered bytes then become a
 * ContentBody tagged with the application/json media type. Any Throwable, checked or not, is
 * rethrown as is.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class JsonRequestBodyConverter implements Converter {
   public static final MediaType jsonMediaType;
   public final Gson gson;
   public final TypeAdapter typeAdapter;

   static {
      Pattern pattern = MediaType.d;
      // The media type is parsed once, when the class is first loaded, and shared by every body.
      jsonMediaType = MediaTypeParser.a("application/json; charset=UTF-8");
   }

   public JsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
      this.gson = gson;
      this.typeAdapter = typeAdapter;
   }

   @Override
   public final Object convert(Object value) {
      try {
         Buffer2 buffer = new Buffer2();
         OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
         JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
         this.typeAdapter.write(jsonWriter, value);
         // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
         // buffer before this could miss characters still held by the writer.
         jsonWriter.close();
         // Reading exactly buffer.size bytes drains everything written into a single ByteString.
         ByteString byteString = buffer.readByteString(buffer.size);
         byteString.getClass();
         return new ContentBody(jsonMediaType, byteString, 1);
      } catch (Throwable throwable) {
         // The original exception reaches the caller unwrapped, even though convert declares no
         // checked exceptions.
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
