/*
 * Singleton key: every LanguageKey compares equal to every other, with a fixed hash code and the
 * text Language.
 */
package unnamed;

public final class LanguageKey extends FileLocator {

    public static final LanguageKey INSTANCE = new LanguageKey();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return o instanceof LanguageKey;
        }
    }

    @Override
    public final int hashCode() {
        return 1422181363;
    }

    @Override
    public final String toString() {
        return "Language";
    }


}
