/*
 * Immutable width and height pair with value equality, a hash built from both fields and a WxH
 * string form.
 */
package unnamed;

/**
 * A width and height pair; -1 in a dimension marks it as not set.
 */
public final class IntSize {
    public final int width;
    public final int height;

    public static final IntSize UNSET = new IntSize(-1, -1);

    static {
        new IntSize(0, 0);
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public IntSize(int width, int height) {
        // Each dimension must be -1 or non-negative, otherwise checkArgument throws
        // IllegalArgumentException; new IntSize(-2, 5) fails.
        androidx.media3.common.util.Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntSize) {
            IntSize other = (IntSize) obj;
            if (this.width == other.width && this.height == other.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int w = this.width;
        // Swaps the two 16-bit halves of width and XORs in height: width 1 and height 2 give 65536
        // ^ 2 = 65538.
        return this.height ^ ((w >>> 16) | (w << 16));
    }

    @Override
    public final String toString() {
        // For example, a width of 1920 and a height of 1080 print as 1920x1080.
        return this.width + "x" + this.height;
    }
}
