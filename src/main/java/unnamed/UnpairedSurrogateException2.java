/*
 * Signals an unpaired surrogate, with the index and the length formatted into the message.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int index, int length) {
        super(ToStringAppender.formatMessage(index, length, "Unpaired surrogate at index ", " of "));
    }
}
