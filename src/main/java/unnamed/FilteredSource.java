/*
 * Narrows a Condition by a predicate on ConditionTarget keys. The key lookups firstMatch and
 * accepts ask the predicate first and reach the source only when it returns true; otherwise they
 * give null or false. Iteration walks the source and keeps only the elements whose key is non-null
 * and accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredSource implements Condition {
    public final Condition source;
    /**
     * Called for each key lookup and for each element's key during iteration. It must return a
     * Boolean, because its result is cast.
     */
    public final DispatchFunction predicate;

    public FilteredSource(Condition condition, DispatchFunction function1) {
        this.source = condition;
        this.predicate = function1;
    }

    @Override
    public final AnnotatedElement2 firstMatch(ConditionTarget key) {
        key.getClass();
        if (((Boolean) this.predicate.invoke(key)).booleanValue()) {
            return this.source.firstMatch(key);
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        Iterable iterator = this.source;
        if (!(iterator instanceof Collection) || !((Collection) iterator).isEmpty()) {
            Iterator iterator3 = iterator.iterator();
            while (iterator3.hasNext()) {
                ConditionTarget key = ((AnnotatedElement2) iterator3.next()).getKey();
                if (key != null && ((Boolean) this.predicate.invoke(key)).booleanValue()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Each call gathers the matches into a new list, so the iterator reflects the source as it
        // was at call time. Elements with a null key are dropped without calling the predicate.
        Iterator it = this.source.iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            ConditionTarget key = ((AnnotatedElement2) next).getKey();
            if (key != null && ((Boolean) this.predicate.invoke(key)).booleanValue()) {
                arrayList.add(next);
            }
        }
        return arrayList.iterator();
    }

    @Override
    public final boolean accepts(ConditionTarget key) {
        key.getClass();
        if (((Boolean) this.predicate.invoke(key)).booleanValue()) {
            return this.source.accepts(key);
        }
        return false;
    }
}
