/*
 * ApiException subtype that hands its two strings directly to the superclass constructor.
 */
package unnamed;

public final class StringPairException2 extends ApiException {
    public StringPairException2(String s, String s2) {
        super(s, s2);
    }
}
