/*
 * Maps numbered enum entries to and from a bit field inside an int. The constructor sizes the
 * field to hold the largest entry index, and decodeEntry extracts that field from an int and maps
 * it back to an entry by number.
 */
package unnamed;

public final class EnumBitsEntries extends AbstractModifier {
    public final NumberedEnum[] enumEntries;

    public EnumBitsEntries(int number, NumberedEnum[] enumEntries) {
        super(number, bitWidthOf(enumEntries), 0, (byte) 0);
        this.enumEntries = enumEntries;
    }

    // Number of bits needed to hold the largest entry index.
    private static int bitWidthOf(NumberedEnum[] enumEntries) {
        int bitWidth;
        if (enumEntries == null) {
            NullCheckHelper.throwNullArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        // The width covers indices up to length - 1, and a single entry still gets 1 bit. Five
        // entries give 4, binary 100, whose highest set bit is 2, so the width is 3.
        int largestMask = enumEntries.length - 1;
        if (largestMask == 0) {
            bitWidth = 1;
        } else {
            int highestBit = 31;
            while (true) {
                if (highestBit < 0) {
                    ExceptionHelper.throwForClass(enumEntries.getClass(), "Empty enum: ");
                    throw null;
                }
                if ((largestMask & (1 << highestBit)) != 0) {
                    bitWidth = highestBit + 1;
                    break;
                } else {
                    highestBit--;
                }
            }
        }
        return bitWidth;
    }

    /**
     * Takes maxSize bits starting at bit minSize. With maxSize 3 and minSize 2, number 22 masked
     * by 28 gives 20, shifted down to 5, and the entry whose getNumber is 5 is returned, or null
     * if none matches.
     */
    public final Object decodeEntry(int number) {
        int largestMask = (1 << maxSize) - 1;
        int discreteValue = (number & (largestMask << minSize)) >> minSize;
        for (NumberedEnum enumEntry : enumEntries) {
            if (enumEntry.getNumber() == discreteValue) {
                return enumEntry;
            }
        }
        return null;
    }
}
