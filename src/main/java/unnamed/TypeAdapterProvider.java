/*
 * Supplies a Gson TypeAdapter for a requested type, given the Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterProvider {
    TypeAdapter createTypeAdapter(Gson gson, TypeToken type);
}
