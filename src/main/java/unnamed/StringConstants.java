/*
 * Static separator strings: SEPARATOR is "H" repeated 10 times, and DOUBLE_SEPARATOR joins two of
 * them with a newline between.
 */
package unnamed;

public abstract class StringConstants
{
    public static final String SEPARATOR;
    public static final String DOUBLE_SEPARATOR;

    static {
        SEPARATOR = kotlin.text.StringsKt.repeat("H", 10);
        DOUBLE_SEPARATOR = StringBuilderHelper.concat(StringConstants.SEPARATOR, "\n", StringConstants.SEPARATOR);
    }
}
