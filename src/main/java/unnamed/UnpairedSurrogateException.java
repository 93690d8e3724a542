/*
 * Signals a lone surrogate, with a message built from the index, the end index and two fixed text
 * pieces.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int endIndex) {
        super(ToStringAppender.formatMessage(index, endIndex, "Unpaired surrogate at index ", " of "));
    }
}
