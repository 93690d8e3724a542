package unnamed;

/**
 * Each token is created lazily by its factory on first access.
 */
public abstract class ThemeTokens {
    public static final LazyValue3 background = LazyFactory.lazy(ServiceFactory.lifecycleObserverFactory);
    public static final LazyValue3 primary = LazyFactory.lazy(ServiceFactory.httpClientWithTokenFactory);
    public static final LazyValue3 secondary = LazyFactory.lazy(ServiceFactory.secondaryFactory);
    public static final LazyValue3 surface = LazyFactory.lazy(ServiceFactory.surfaceFactory);
    public static final LazyValue3 tertiary = LazyFactory.lazy(ServiceFactory.httpClientAltFactory);
}
