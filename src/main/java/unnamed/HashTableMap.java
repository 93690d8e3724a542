package unnamed;

import java.util.HashMap;

/** A hash map: the properties of a semantics node by key, the event buses of a track controller by probe. */
public class HashTableMap extends HashMap<Object, Object> {
}
