/*
 * Set of the keys of a trie-backed persistent map. Size and membership come straight from the map,
 * and iteration starts a map iterator at the stored lower bound. Equality with another key set or
 * with a builder's key set compares trie root nodes directly; any other set falls back to the base
 * comparison.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class MapKeySet extends AbstractSetBase implements SetView {
    public static final MapKeySet EMPTY_KEY_SET;
    public final Object lowerBound;
    public final Object upperBound;
    public final TrieHashMap map;

    static {
        ReportWithTypeRepository emptyMarker = ReportWithTypeRepository.EMPTY_MARKER;
        // The shared empty key set uses the empty marker as both bounds over the empty map.
        EMPTY_KEY_SET = new MapKeySet(emptyMarker, emptyMarker, Objects.requireNonNull(TrieHashMap.EMPTY));
    }

    public MapKeySet(Object lowerBound, Object upperBound, TrieHashMap map) {
        super(0);
        map.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            // A size mismatch rules out equality before any node is walked.
            if (getSize() != set.size()) {
                return false;
            }
            // Root-node comparison avoids iterating every key when both sides are trie-backed;
            // each side type uses its own class-check lambda.
            return obj instanceof MapKeySet ? this.map.node.equalsNode(((MapKeySet) obj).map.node, UpdateLambda2.sameClassCheckA) : obj instanceof MapKeySetBuilder ? this.map.node.equalsNode(((MapKeySetBuilder) obj).mapBuilder.node, UpdateLambda2.sameClassCheckB) : super.equals(obj);
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new PersistentMapIterator(this.lowerBound, this.map, 0);
    }
}
