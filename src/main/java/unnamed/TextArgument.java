package unnamed;

/**
 * Holds one string, which is set at construction.
 */
public final class TextArgument {
    public final String text;

    public TextArgument(String text) {
        this.text = text;
    }
}
