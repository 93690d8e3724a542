package unnamed;

/** Equality and text of dp values kept as plain floats. */
public final class DpValue implements Comparable<DpValue> {
    /** The dp amount of a boxed dp value. */
    public final float value;

    private DpValue() {
        this.value = 0.0f;
    }

    /** A dp value boxed as the compiled code keeps it in states and comparisons. */
    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(DpValue other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue && Float.compare(this.value, ((DpValue) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return format(this.value);
    }

    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean equalsDp(float a, float b) {
        return areEqual(a, b);
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static String formatDp(float value) {
        return format(value);
    }

    public static String asString(float value) {
        return format(value);
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
