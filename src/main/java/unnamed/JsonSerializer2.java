/*
 * Callback that turns an object of a given Type into a JsonNode, using a context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonSerializer2 {
    public JsonNode serialize(Object src, Type typeOfSrc, SerializationContext context);
}
