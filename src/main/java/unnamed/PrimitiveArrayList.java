/*
 * List view over a primitive array that boxes elements on access. Kind 0 means the array is an
 * int[], and any other kind means a float[]. Size, emptiness, element access and the search
 * methods each switch on kind and read the array directly, so later changes to the array show
 * through the list. Float searches compare with Float.floatToIntBits, so NaN matches NaN while
 * 0.0f and -0.0f do not match each other.
 */
package unnamed;

import java.util.RandomAccess;

public final class PrimitiveArrayList extends AbstractBaseList implements RandomAccess {
    /**
     * Must agree with the array's real type; a mismatch fails with ClassCastException on first
     * access.
     */
    public final int kind;
    public final Object array;

    public PrimitiveArrayList(Object obj, int i) {
        super(0);
        this.kind = i;
        this.array = obj;
    }

    /**
     * The size is the array length, read on every call.
     */
    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return ((int[]) this.array).length;
            default:
                return ((float[]) this.array).length;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Only an Integer argument can match; a Long or Short with the same value returns
                // false.
                if (obj instanceof Integer) {
                    return ArrayHelpers.contains((int[]) this.array, ((Number) obj).intValue());
                }
                return false;
            default:
                if (!(obj instanceof Float)) {
                    return false;
                }
                float floatValue = ((Number) obj).floatValue();
                int floatToIntBits = Float.floatToIntBits(floatValue);
                for (float f : (float[]) this.array) {
                    // Compares bits rather than using ==, so a NaN is found and a search for 0.0f
                    // does not find -0.0f.
                    if (Float.floatToIntBits(f) == floatToIntBits) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final Object get(int i) {
        // Boxes a new value on each call. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((int[]) this.array)[i]);
            default:
                return Float.valueOf(((float[]) this.array)[i]);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((int[]) this.array).length == 0;
            default:
                return ((float[]) this.array).length == 0;
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Integer) {
                    int intValue = ((Number) obj).intValue();
                    int[] iArr = (int[]) this.array;
                    for (int i = 0; i < iArr.length; i++) {
                        if (intValue == iArr[i]) {
                            return i;
                        }
                    }
                }
                return -1;
            default:
                if (obj instanceof Float) {
                    float floatValue = ((Number) obj).floatValue();
                    float[] fArr = (float[]) this.array;
                    // i3 and i4 advance together, so the returned index is the position of the
                    // first bitwise-equal element.
                    int i3 = 0;
                    int length = fArr.length;
                    int i4 = 0;
                    while (i4 < length) {
                        int i5 = i4 + 1;
                        if (Float.floatToIntBits(fArr[i4]) == Float.floatToIntBits(floatValue)) {
                            return i3;
                        }
                        i3++;
                        i4 = i5;
                    }
                }
                return -1;
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Integer) {
                    int intValue = ((Number) obj).intValue();
                    int[] iArr = (int[]) this.array;
                    // Scans from the end. For the int array {4, 7, 4} and the value 4, index 2 is
                    // checked first and returned.
                    int length = iArr.length - 1;
                    if (length >= 0) {
                        while (true) {
                            // i2 is the next index to check. The loop returns -1 once i2 would go
                            // below 0, after index 0 has been checked.
                            int i2 = length - 1;
                            if (intValue == iArr[length]) {
                                return length;
                            }
                            if (i2 < 0) {
                                return -1;
                            }
                            length = i2;
                        }
                    } else {
                        // An empty array has nothing to find.
                        return -1;
                    }
                } else {
                    return -1;
                }
            default:
                if (obj instanceof Float) {
                    float floatValue = ((Number) obj).floatValue();
                    float[] fArr = (float[]) this.array;
                    int length2 = fArr.length - 1;
                    if (length2 >= 0) {
                        do {
                            int i3 = length2;
                            // length2 is decremented before the test, so i3 keeps the index being
                            // checked.
                            length2--;
                            if (Float.floatToIntBits(fArr[i3]) != Float.floatToIntBits(floatValue)) {
                                if (length2 < 0) {
                                    return -1;
                                }
                            } else {
                                return i3;
                            }
                        } while (length2 >= 0);
                        return -1;
                    }
                    return -1;
                }
                return -1;
        }
    }
}
