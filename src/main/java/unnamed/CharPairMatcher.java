/*
 * Matches a character equal to either of two stored chars, and prints itself as a
 * CharMatcher.anyOf expression whose two characters are each rendered through rt1.a.
 */
package unnamed;

public final class CharPairMatcher extends nt1 {
    public final char char1;
    public final char char2;

    public CharPairMatcher(char c, char c2) {
        this.char1 = c;
        this.char2 = c2;
    }

    @Override
    public final boolean c(char c) {
        return c == this.char1 || c == this.char2;
    }

    @Override
    public final String toString() {
        return "CharMatcher.anyOf(\"" + rt1.a(this.char1) + rt1.a(this.char2) + "\")";
    }
}
