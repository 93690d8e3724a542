/*
 * A public, non-final base class whose constructor takes an int it ignores.
 */
package unnamed;

public class CollectionBase {
    public CollectionBase(int unused) {
    }
}
