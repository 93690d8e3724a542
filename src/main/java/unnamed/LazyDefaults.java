/*
 * Two lazily built values, each made on first access by a DefaultsInitializer given 1 or 2.
 */
package unnamed;

public abstract class LazyDefaults {
    public static final kotlin.Lazy primary = LazyFactory.lazy(new DefaultsInitializer(1));
    public static final kotlin.Lazy secondary = LazyFactory.lazy(new DefaultsInitializer(2));
}
