/*
 * Holds a shared value that is created lazily from CollectionUtilsEmpty.INITIALIZER.
 */
package unnamed;

public class DefaultHolder {
    public static final LazyValue defaultInstance = ScrollModifiers.createLazy(CollectionUtilsEmpty.INITIALIZER);
}
