package unnamed;

import java.util.List;

/**
 * Maps a list of type arguments to a serializer.
 */
public abstract class ListMapper {
    public abstract ElementSerializer convert(List typeArgs);
}
