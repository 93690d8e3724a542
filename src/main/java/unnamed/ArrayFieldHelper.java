package unnamed;

public final class ArrayFieldHelper {
    // Replaces the list stored at the given field offset with a grown copy when needed.
    public static ArrayHolder ensureCapacity(long j, Object obj) {
        // Reads the holder at raw field offset j of obj; the offset must belong to an ArrayHolder
        // field.
        ArrayHolder arrayHolder = (ArrayHolder) MemoryAccess.UNSAFE.read(j, obj);
        if (!((ArrayHolderImpl) arrayHolder).fixed) {
            ArrayHolderImpl arrayHolderImpl = (ArrayHolderImpl) arrayHolder;
            int i = arrayHolderImpl.capacity;
            // A capacity of 0 grows to 10, and any other capacity doubles, for example 10 to 20.
            arrayHolder = arrayHolderImpl.grow(i == 0 ? 10 : i * 2);
            // Writes the grown holder back into the field, so later reads through the offset see
            // it.
            MemoryAccess.putObject(obj, j, arrayHolder);
        }
        return arrayHolder;
    }
}
