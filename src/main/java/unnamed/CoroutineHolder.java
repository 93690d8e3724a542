package unnamed;

/**
 * Holds storage and config together with a coroutine scope tied to a new job.
 */
public final class CoroutineHolder {
    public final BrazeAuthRepository store;
    public final LogHelper cache;
    public final PushManager settings;
    public final BuildConfigProvider config;
    public final kotlinx.coroutines.CoroutineScope scope;

    public CoroutineHolder(BrazeAuthRepository store, LogHelper cache, PushManager settings, BuildConfigProvider config, kotlinx.coroutines.CoroutineDispatcher cacheFactory) {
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
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null), cacheFactory).plus(exceptionHandler));
    }
}
