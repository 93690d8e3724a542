package unnamed;

/** Builds a data class's toString from its int fields and the text around them. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String ofInts(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
