/*
 * Both constructors pass 0 to the parent, whatever int is given.
 */
package unnamed;

public class CollectionHelper2 extends CollectionUtils {
    public CollectionHelper2() {
        super(0);
    }

    public CollectionHelper2(final int n) {
        super(0);
    }
}
