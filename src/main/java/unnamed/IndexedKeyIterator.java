/*
 * Decodes a JSON object node as a flat sequence of alternating keys and values. For n keys,
 * nextIndex hands out positions 0 through 2n-1 in order. parseValue uses the current position to
 * decide whether to produce a key or a value, and keyAt maps any position to its key with i / 2.
 * Callers must therefore call nextIndex before they read each element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.List;

public final class IndexedKeyIterator extends TreeDecoder {
    public final ObjectNode source;
    public final List keys;
    public final int keyCount;
    public int position;

    public IndexedKeyIterator(JsonFormat jsonFormat, ObjectNode source) {
        super(jsonFormat, source, null, 12);
        this.source = source;
        keys = CollectionsJVM.toList((Iterable) source.content.keySet());
        // Every key takes two positions, one for the key and one for its value. For example, 3
        // keys give keyCount 6 and positions 0 to 5.
        keyCount = keys.size() * 2;
        // Starting at -1 makes the first nextIndex call return 0.
        position = -1;
    }

    @Override
    public final Node parseValue(String str) {
        str.getClass();
        // Even positions are keys, odd positions are the values stored under them.
        if (this.position % 2 == 0) {
            IndexedSignature indexedSignature = NodeFactory.signature;
            return new StringNode(str, true);
        }
        // At an odd position, str is the key name, and the value stored under that key is
        // returned.
        return (Node) MapBuilders.getValue(str, this.source);
    }

    @Override
    public final String keyAt(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        // Positions 4 and 5, for example, both map to keys.get(2).
        return (String) this.keys.get(i / 2);
    }

    @Override
    public final Node getRoot() {
        return this.source;
    }

    @Override
    public final ObjectNode getSourceNode() {
        return this.source;
    }

    @Override
    public final void onEnter(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
    }

    @Override
    public final int nextIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        int i = this.position;
        // Once the position reaches keyCount - 1, nextIndex returns -1 to signal the end. For an
        // empty object, keyCount is 0, so the starting -1 already satisfies the test and -1 is
        // returned immediately.
        if (i >= this.keyCount - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.position = i2;
        return i2;
    }
}
