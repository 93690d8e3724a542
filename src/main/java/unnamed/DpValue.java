package unnamed;

/** Equality and text of dp values kept as plain floats. */
public final class DpValue {
    private DpValue() {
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
