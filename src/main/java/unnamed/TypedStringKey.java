/*
 * An ApiException subtype that passes its String and int straight to ApiException.
 */
package unnamed;

public final class TypedStringKey extends ApiException {
    public TypedStringKey(String str, int i) {
        super(str, i);
    }
}
