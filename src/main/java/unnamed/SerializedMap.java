/*
 * Captures a map's entries as parallel key and value arrays for Java serialization. On
 * deserialization it rebuilds a map from them through CandidateList. The constructor fills the
 * arrays in entry-set order, and readResolve pairs them back by position.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class SerializedMap implements Serializable {
    // Keys and values are kept as two parallel arrays.
    public final Object[] keys;
    public final Object[] values;

    /**
     * The arrays are sized from the source's size field, and each loop pass writes keys[i] and
     * values[i] from the same entry.
     */
    public SerializedMap(SourceMap p) {
        int size = ((MapBase) p).size;
        Object[] keys = new Object[size];
        Object[] values = new Object[size];
        Iterator iterator = p.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
        this.keys = keys;
        this.values = values;
    }

    /**
     * Java serialization calls readResolve after reading, so callers receive the rebuilt map
     * instead of this holder.
     */
    public final Object readResolve() {
        Object[] k = keys;
        // the stored keys may be a KeyList instead of a plain array
        if (!(((Object) k) instanceof KeyList)) return toMap(k, values);
        KeyList keys = (KeyList) (Object) k;
        com.google.common.collect.a values = (com.google.common.collect.a) (Object) this.values;
        int size = keys.size();
        CandidateList builder = new CandidateList(size);
        Iterator i = keys.iterator();
        Iterator j = values.iterator();
        while (i.hasNext()) {
            builder.put(i.next(), j.next());
        }
        return builder.build(true);
    }

    /**
     * Entries are put in array order: keys {a, b} with values {1, 2} give a→1, then b→2.
     */
    private static Object toMap(Object[] k, Object[] values) {
        int length = k.length;
        CandidateList builder = new CandidateList(length);
        for (int i = 0; i < k.length; i++) {
            builder.put(k[i], values[i]);
        }
        return builder.build(true);
    }
}
