/*
 * An ApiException subtype that passes its two strings to the parent constructor unchanged.
 */
package unnamed;

public final class NamedPair extends ApiException {
    public NamedPair(String user, String url) {
        super(user, url);
    }
}
