/*
 * Base holder for an int value whose type decides how it prints: UNIT_BYTES renders the value as a
 * four-character code, and any other type uses the default object string. The value also works as
 * a bit set through addFlags and hasFlags.
 */
package unnamed;

public abstract class BundleKey {

    public static final int UNIT_SINGLE = 0;
    public static final int UNIT_BYTES = 1;

    public final int type;
    public int value;


    public BundleKey() {

        this.type = UNIT_SINGLE;
    }

    public BundleKey(int value, int type) {
        this.type= type;
        this.value= value;
    }

    /**
     * Converts int to string four character code.
     */
    public static String toFourCc(int n) {
        // Bytes are taken from high to low, so 0x41424344 becomes "ABCD"; each byte maps to one
        // char in 0..255.
        char c = (char) ((n >> 24) & 0xFF);
        char c1= (char) ((n >> 16) & 0xFF);
        char c2 =  (char)((n >> 8) & 0xFF);
        char c3 = (char)(n & 0xFF);
        return "" + c + c1 + c2 + c3;
    }

    public void addFlags(int flags) {
        this.value |= flags;
    }
    public boolean hasFlags(int flags) {
        // True only when every requested bit is set, so hasFlags(0) is always true.
        return (value & flags) == flags;
    }

    @Override
    public String toString() {
        switch (type) {
            case UNIT_BYTES:
                return toFourCc(value);
            case UNIT_SINGLE:
            default:
                return super.toString();
        }
    }

}
