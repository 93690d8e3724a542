/*
 * Predicate that rejects every string. It throws NullPointerException on a null input because of
 * the getClass check.
 */
package unnamed;

public final class DenyAllFilter implements StringPredicate {
    @Override
    public final boolean test(String value) {
        value.getClass();
        return false;
    }
}
