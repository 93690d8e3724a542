/*
 * A positive pixel size with value semantics: equal counts give equal objects, the hash is the
 * count, and the text is the bare number, so 12 prints "12".
 */
package unnamed;

public final class PixelDimension extends PlayerLifecycleHelper {
    public final int pixels;

    public PixelDimension(int px) {
        super();
        this.pixels = px;
        // Zero or negative sizes go to EnumValidator.throwIllegalArgument with "px must be > 0.";
        // the field is assigned before this check.
        if (px > 0) {
            return;
        }
        EnumValidator.throwIllegalArgument("px must be > 0.");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PixelDimension) {
            int otherPixels = ((PixelDimension)other).pixels;
            if (this.pixels == otherPixels) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
