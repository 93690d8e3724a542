/*
 * Protocol exception subtype that only passes its message to InvalidProtocolException.
 */
package unnamed;

public final class LabeledException extends InvalidProtocolException {

    public LabeledException(String str) {
        super(str);
    }
}
