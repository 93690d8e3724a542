/*
 * Maps long keys to objects with two parallel arrays, keeping keys ascending in the first mSize
 * slots and finding them by binary search. remove only marks a value with the DELETED sentinel and
 * sets mGarbage. size, indexOfKey, keyAt and valueAt compact first, so the indices they take or
 * return refer to live entries only. put inserts in order, reusing a deleted slot where it can and
 * compacting before growing.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectSparseMap implements Cloneable {

    public boolean mGarbage;
    public long[] mKeys;
    public int mSize;
    public Object[] mValues;

    public LongObjectSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            mKeys = ArraySearch.EMPTY_LONGS;
            mValues = ArraySearch.EMPTY_OBJECTS;
        } else {
            // Round the capacity up to an allocation-friendly size.
            int bytes = initialCapacity * 8;
            // Example: 10 slots need 80 bytes. The candidates run 4, 20, 52, then 116, so bytes
            // becomes 116 and the capacity is 14.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int capacity = bytes / 8;
            mKeys = new long[capacity];
            mValues = new Object[capacity];
        }
    }

    public void clear() {
        final int n = mSize;
        final Object[] values = mValues;
        for (int i = 0; i < n; i++) {
            // Only value references below mSize are nulled; stale keys are never read once the
            // size is 0.
            values[i] = null;
        }
        mSize = 0;
        mGarbage = false;
    }

    public Object get(long key) {
        int i = ArraySearch.binarySearch(mKeys, mSize, key);
        // Looks up without compacting, because deleted keys keep their sorted place. Absent,
        // deleted and null-valued entries all return null.
        if (i < 0 || mValues[i] == CollectionSentinels.DELETED) {
            return null;
        } else {
            return mValues[i];
        }
    }

    public int indexOfKey(long key) {
        if (mGarbage) {
            compact();
        }
        // Compacting first keeps the index in step with keyAt and valueAt. A negative result is
        // the complement of the insertion point, as put uses it.
        return ArraySearch.binarySearch(mKeys, mSize, key);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        final LongObjectSparseMap clone = (LongObjectSparseMap) super.clone();
        clone.mKeys = mKeys.clone();
        clone.mValues = mValues.clone();

        return clone;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public long keyAt(int index) {
        if (mGarbage) {
            compact();
        }
        // The index must lie in 0..size()-1 after compaction. Otherwise the message goes to
        // EnumValidator.throwIllegalArgument, and 0L is returned only if that call returns.
        if (index >= 0 && index < mSize) {
            return mKeys[index];
        }
        EnumValidator.throwIllegalArgument("Expected index to be within 0..size()-1, but was " + index);
        return 0L;
    }

    public void put(long key, Object value) {
        int i = ArraySearch.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;
            // A deleted slot at the insertion point is reused in place. Its old key was the next
            // larger one, so writing the new key there keeps the keys ascending.
            if (i < mSize && mValues[i] == CollectionSentinels.DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            if (mGarbage && mSize >= mKeys.length) {
                compact();
                // Search again because indices may have changed.
                i = ~ArraySearch.binarySearch(mKeys, mSize, key);
            }
            if (mSize >= mKeys.length) {
                // Grows to the rounded size for one more entry. At 14 full slots, 120 bytes round
                // to 244, giving 30 slots.
                int bytes = (mSize + 1) * 8;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (bytes <= candidate) {
                        bytes = candidate;
                        break;
                    }
                }
                final int n = bytes / 8;
                mKeys = Arrays.copyOf(mKeys, n);
                mValues = Arrays.copyOf(mValues, n);
            }
            // Entries from i upward move up one slot so slot i can take the new key.
            if (mSize - i != 0) {
                ArrayCopy.copyLongs(mKeys, mKeys, i + 1, i, mSize);
                ArrayCopy.copyObjects(mValues, i + 1, mValues, i, mSize);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    public void remove(long key) {
        int i = ArraySearch.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            // Removing an absent key or an already removed one changes nothing.
            if (mValues[i] != CollectionSentinels.DELETED) {
                mValues[i] = CollectionSentinels.DELETED;
                mGarbage = true;
            }
        }
    }

    // Drops entries marked as deleted and closes the gaps they leave.
    private void compact() {
        int n = mSize;
        int o = 0;
        long[] keys = mKeys;
        Object[] values = mValues;

        // Survivors slide down to index o in their original order, and each vacated value slot is
        // nulled to release its reference.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != CollectionSentinels.DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    public int size() {
        if (mGarbage) {
            compact();
        }
        return mSize;
    }

    public Object valueAt(int index) {
        if (mGarbage) {
            compact();
        }
        if (index >= 0 && index < mSize) {
            return mValues[index];
        }
        EnumValidator.throwIllegalArgument("Expected index to be within 0..size()-1, but was " + index);
        return null;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i=0; i<mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map holding itself as a value prints as (this Map) instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public LongObjectSparseMap(Object marker) {
        this(10);
    }
}
