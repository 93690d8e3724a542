/*
 * Foreground style backed by a single packed color long, with no brush. getFontSize returns
 * Color2.alpha of that value, equality goes through Color2.equalsColor, and the hash is
 * Long.hashCode of the raw value.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    @Override
    public final float getFontSize() {
        return Color2.alpha(this.value);
    }

    @Override
    public final long getRawValue() {
        return value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorStyle)) {
            return false;
        }
        final ColorStyle colorStyle = (ColorStyle) o;
        return Color2.equalsColor(value, colorStyle.value);
    }

    @Override
    public final AnimationFrame getBrush() {
        // Always null, since this style carries only a color.
        return null;
    }

    @Override
    public final int hashCode() {
        final int j = Color2.initMarker;
        final Hashing.HashSpec b = Hashing.defaultSpec;
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.concatThree("ColorStyle(value=", Color2.describe(value), ")");
    }

    public ColorStyle(final long value) {
        this.value = value;
        // 16 is the one value rejected, and the failure message sends callers to
        // TextForegroundStyle.Unspecified.
        if (value == 16L) {
            PreconditionChecker.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }
}
