package unnamed;

/** Text checks in the shape of the Kotlin string extensions. */
public final class TextChecks {
    private TextChecks() {}

    public static boolean isBlank(CharSequence text) {
        return text == null || text.chars().allMatch(Character::isWhitespace);
    }

    /** Whether text contains other, as Kotlin's CharSequence.contains. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
