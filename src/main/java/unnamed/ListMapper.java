/*
 * Builds a KSerializer for a generic type from the serializers of its type arguments.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;

public abstract class ListMapper {
    public abstract KSerializer convert(List<KSerializer<?>> typeArgs);
}
