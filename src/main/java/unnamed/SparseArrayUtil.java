package unnamed;

import android.util.LongSparseArray;

/** Stores a LongSparseArray in its holder (DispatchRunnable3 case 2). */
public final class SparseArrayUtil {
    private SparseArrayUtil() {
    }

    public static void store(SparseHolder holder, LongSparseArray values) {
        holder.values = values;
    }
}
