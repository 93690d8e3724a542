/*
 * An ArrayList whose lookup and removal by object treat anything that is not a
 * TypeProjectionSource as absent, without comparing it to the stored elements.
 */
package unnamed;

import java.util.ArrayList;

public final class FilteredList extends ArrayList implements TypedCollection {
    public FilteredList(int i) {
        super(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // null is not an instance, so contains(null) is false and indexOf(null) is -1 even when
        // the list holds null; removal by index and all other ArrayList methods keep their normal
        // behaviour.
        if (obj instanceof TypeProjectionSource) {
            return super.contains((TypeProjectionSource) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TypeProjectionSource) {
            return super.indexOf((TypeProjectionSource) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeProjectionSource) {
            return super.lastIndexOf((TypeProjectionSource) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypeProjectionSource) {
            return super.remove((TypeProjectionSource) obj);
        }
        return false;
    }
}
