/*
 * Declares one operation that turns a FormatSource into a String, plus a shared DEFAULT constant.
 */
package unnamed;

public interface TextFormatter {
    public static final EnumValidator DEFAULT = new EnumValidator(8);

    String format(FormatSource formatSource);
}
