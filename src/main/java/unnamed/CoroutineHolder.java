package unnamed;

/**
 * Holds storage and config together with a coroutine scope tied to a new job.
 */
public final class CoroutineHolder implements BrazeAuthHandler {
    public final BrazeAuthRepository store;
    public final LogHelper cache;
    public final PushManager settings;
    public final BuildConfigProvider config;
    public final kotlinx.coroutines.CoroutineScope scope;

    public CoroutineHolder(BrazeAuthRepository store, LogHelper cache, PushManager settings, BuildConfigProvider config, kotlinx.coroutines.CoroutineDispatcher cacheFactory) {
        // Store, cache, settings and config must not be null (getUserRepository reads the cache's tokens).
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

    /** The Braze SDK's host (AnalyticsManagerInitializer reads its context): the push manager this holder was built with. */
    public final DefaultPushManager getBrazeSdk() {
        return (DefaultPushManager) this.settings;
    }

    /** Braze could not verify the user's SDK-auth signature: the failure handler (SwitchFunction1 case 19) logs it and, for the signed-in user, retries. */
    public final void onAuthenticationFailure(com.braze.events.BrazeSdkAuthenticationErrorEvent event) {
        new SwitchFunction1(this, 19).invoke(event);
    }

    /** The signed-in user's stored tokens. */
    public final BrazeUserRepository getUserRepository() {
        return new BrazeUserRepository(this.cache.tokens);
    }

    public final Object getReporter() {
        return AuthEventReporter.INSTANCE;
    }

    public final kotlinx.coroutines.CoroutineScope getScope() {
        return this.scope;
    }

    /** Issues a new SDK-auth signature and hands it to Braze (BrazeSdkAuth.kt). */
    public final Object retry(com.braze.events.BrazeSdkAuthenticationErrorEvent failure, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return BrazeSdkAuthKt.retrySdkAuth(this, failure, continuation);
    }
}
