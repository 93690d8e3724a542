/*
 * Cleanup task that checks whether the key it was built for still appears among the current
 * navigation entries' content keys. If the key is gone and was still pending, it is removed from
 * the pending set. Unless the key is also retained, every action binding is then called with it,
 * last binding first. The two sets and both state holders are shared with whoever created the
 * task, so their contents at cleanup time decide the outcome.
 */
package unnamed;

import androidx.navigation3.runtime.NavEntry;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class FlowCollector implements CleanupTask {


    public final Object key;
    public final Set pendingKeys;
    public final Set retainedKeys;
    public final MutableState entries;
    public final MutableState bindings;

    public FlowCollector(Object key, Set pendingKeys, Set retainedKeys, MutableState entries, MutableState bindings) {
        this.key = key;
        this.pendingKeys = pendingKeys;
        this.retainedKeys = retainedKeys;
        this.entries = entries;
        this.bindings = bindings;
    }

    @Override
    public final void cleanup() {
        // Collects the content key of each current entry; the RandomAccess branch reads by index
        // and the other iterates, with the same resulting list.
        List list = (List) entries.getValue();
        boolean z = false;
        ArrayList arrayList;
        if (list instanceof RandomAccess) {
            arrayList = new ArrayList<>(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(((NavEntry) list.get(i)).getContentKey());
            }
        } else {
            arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((NavEntry) it.next()).getContentKey());
            }
        }
        // Only a key missing from the entries list is taken out of pendingKeys, and z is true only
        // if it was really there, so a second cleanup of the same key stops at the next check.
        if (!arrayList.contains(key)) {
            z = pendingKeys.remove(key);
        }
        // Retained keys keep their state, so the bindings are not told about them.
        if (!z || retainedKeys.contains(key)) {
            return;
        }
        List bindingList = (List) bindings.getValue();
        // In both branches the bindings run in reverse order, from the last added to the first.
        if (bindingList instanceof RandomAccess) {
            for (int i = bindingList.size() - 1; i >= 0; i--) {
                ((ActionBinding) bindingList.get(i)).onAction.invoke(key);
            }
        } else {
            Iterator it2 = ListUtils2.reversed(bindingList).iterator();
            while (it2.hasNext()) {
                ((ActionBinding) it2.next()).onAction.invoke(key);
            }
        }
    }
}
