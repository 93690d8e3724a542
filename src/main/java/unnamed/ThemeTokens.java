/*
 * Holds five shared kotlin.Lazy values, each made by LazyFactory.lazy from one ServiceFactory
 * factory; what each value yields is decided by its factory, not by the field name.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final kotlin.Lazy background = LazyFactory.lazy(ServiceFactory.lifecycleObserverFactory);
    public static final kotlin.Lazy primary = LazyFactory.lazy(ServiceFactory.httpClientWithTokenFactory);
    public static final kotlin.Lazy secondary = LazyFactory.lazy(ServiceFactory.secondaryFactory);
    public static final kotlin.Lazy surface = LazyFactory.lazy(ServiceFactory.surfaceFactory);
    public static final kotlin.Lazy tertiary = LazyFactory.lazy(ServiceFactory.httpClientAltFactory);
}
