package unnamed;

/**
 * Holds storage and config together with a coroutine scope tied to a new job.
 */
public final class CoroutineHolder {
    public final RecordStore store;
    public final CacheStore cache;
    public final BrazeSdkHolder settings;
    public final ClientConfig config;
    public final LoadControlImpl scope;

    public CoroutineHolder(RecordStore store, CacheStore cache, BrazeSdkHolder settings, ClientConfig config, CacheFactory cacheFactory) {
        // Store, settings and config must not be null; cache may be.
        store.getClass();
        settings.getClass();
        config.getClass();
        this.store = store;
        this.cache = cache;
        this.settings = settings;
        this.config = config;
        BrazeAuthExceptionHandler exceptionHandler = new BrazeAuthExceptionHandler(this);
        // Failures inside the scope go to an exception handler bound to this holder.
        this.scope = ClipModifiers.createScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(ScreenContent.newJob(), cacheFactory).plus(exceptionHandler));
    }
}
