/*
 * Read-only, random-access list over an array of enum constants, with constant-time membership and
 * index lookup by ordinal. It is serialized through EnumValuesProxy, and direct deserialization is
 * rejected.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class ImmutableEnumList extends BaseReadOnlyList implements MarkerList, RandomAccess, Serializable {
    public final Enum[] values;

    public ImmutableEnumList(Enum[] values) {
        super(0);
        // Fails with NullPointerException on a null array before the field is set.
        values.getClass();
        this.values = values;
    }

    /**
     * Rejects direct deserialization; writeReplace below makes serialization write the proxy
     * instead.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private Object writeReplace() {
        return new EnumValuesProxy(this.values);
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum enumValue = (Enum) obj;
        // Looks only at the slot equal to the constant's ordinal; null and non-enum arguments give
        // false, and getOrNull returns null for an out-of-range ordinal. Results are right when
        // the array holds the enum's constants in ordinal order. Example: for [B, C] of enum A, B,
        // C, contains(B) checks index 1, finds C, and returns false.
        return ((Enum) ArrayUtils.getOrNull(enumValue.ordinal(), this.values)) == enumValue;
    }

    @Override
    public final Object get(int i) {
        BaseReadOnlyList.Companion companion = BaseReadOnlyList.companion;
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        companion.getClass();
        // Throws for i outside 0 to length - 1 before the array is read.
        BaseReadOnlyList.Companion.checkElementIndex(i, length);
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumValue = (Enum) obj;
        int ordinal = enumValue.ordinal();
        if (((Enum) ArrayUtils.getOrNull(ordinal, this.values)) == enumValue) {
            // Returns the ordinal itself as the index, under the same ordinal-order rule as
            // contains.
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Each constant can match only at its ordinal, so the last index equals the first.
        return indexOf(obj);
    }
}
