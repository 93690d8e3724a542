/*
 * A synchronized registry of keyed entries. getOrCreate hands out a list for each key and records
 * the key in first-use order, register stores an entry under a key and drops the key from that
 * order, and findAll scans the lists of the recorded keys for matching type pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TypedRegistry {
    public final HashMap entriesByKey;
    public final ArrayList keys;

    public TypedRegistry(int mode) {
        // Both modes create the same two empty collections and differ only in the order they
        // create them.
        switch (mode) {
            case 1:
                this.keys = new ArrayList();
                this.entriesByKey = new HashMap();
                return;
            default:
                this.entriesByKey = new HashMap();
                this.keys = new ArrayList();
                return;
        }
    }

    public synchronized void register(Object entry, String key) {
        entry.getClass();
        this.entriesByKey.put(key, entry);
        // Once the key is removed, findAll no longer scans it, and the stored entry replaces any
        // list previously created for that key.
        this.keys.remove(key);
    }

    public synchronized List getOrCreate(String key) {
        List list;
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        list = (List) this.entriesByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            this.entriesByKey.put(key, list);
        }
        return list;
    }

    public synchronized ArrayList findAll(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        for (String key : (ArrayList<String>) this.keys) {
            List list = (List) this.entriesByKey.get(key);
            if (list == null) {
                continue;
            }
            for (TypeFactoryEntry entry : (List<TypeFactoryEntry>) list) {
                // Collects each secondType whose entry's firstType accepts cls and which is
                // assignable to cls2, once each, in key order.
                if (entry.firstType.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.secondType) && !arrayList.contains(entry.secondType)) {
                    arrayList.add(entry.secondType);
                }
            }
        }
        return arrayList;
    }
}
