/*
 * Static helpers that build maps from a pair or an existing map, plus a capacity rule for
 * hash-based maps; both constructors pass 0 to CollectionBase.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;

public class CollectionHelper extends CollectionBase {
    public CollectionHelper() {
        super(0);
    }

    public static Map singletonMapOf(Pair pair) {
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        return singletonMap;
    }

    /**
     * Negatives come back unchanged and 0 to 2 gain one. Larger sizes are divided by 0.75 and gain
     * one, so 12 gives 17, and from 1073741824 up the answer is Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        return i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static TreeMap toTreeMap(Map map) {
        return new TreeMap(map);
    }

    public CollectionHelper(int i) {
        super(0);
    }
}
