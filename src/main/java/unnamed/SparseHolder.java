package unnamed;

import android.util.LongSparseArray;

/** Holds the LongSparseArray that DispatchRunnable3 case 2 hands over. */
public final class SparseHolder {
    public LongSparseArray values;
}
