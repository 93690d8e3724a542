/*
 * Runs as a coroutine body that asks the platform advertising-ID service for the owning
 * AdInfoProvider's context and publishes the result into the provider's two state flows. On
 * success, limitFlow gets the reported limit-tracking flag and idFlow gets the reported ID, with a
 * null ID stored as an empty string. On any exception, the error is logged if a logger is set,
 * limitFlow is forced to true and idFlow to an empty string. invoke builds a fresh instance bound
 * to the same provider through create and runs invokeSuspend once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdInfoFetcher extends SuspendLambda implements Function2 {
    public final AdInfoProvider this$0;

    public AdInfoFetcher(AdInfoProvider adInfoProvider, Continuation continuation) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.this$0 = adInfoProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdInfoFetcher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdInfoFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow idFlow = this.this$0.idFlow;
        MutableStateFlow limitFlow = this.this$0.limitFlow;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown before any flow is touched.
        ResultKt.throwOnFailure(obj);
        try {
            AdInfoProvider adInfoProvider = this.this$0;
            // If this call throws, neither flow is written here; control goes straight to the
            // catch block, which writes the fallback values.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(adInfoProvider.context);
            Object value;
            // This is a compare-and-set loop: it rereads and retries until no other writer changed
            // the flow between the read and the write. The old value is only cast, never used.
            do {
                value = limitFlow.getValue();
                ((Boolean) value).getClass();
            } while (!limitFlow.compareAndSet(value, info.isLimitAdTrackingEnabled()));
            Object value2;
            String str2;
            do {
                value2 = idFlow.getValue();
                String str = (String) value2;
                str2 = info.getId();
                // Substituting an empty string keeps idFlow free of null, so readers never see
                // null from this path.
                if (str2 == null) {
                    str2 = "";
                }
            } while (!idFlow.compareAndSet(value2, str2));
        } catch (Exception e) {
            // Logging is skipped silently when LogConfig.logger is null; the fallback writes below
            // still happen.
            DefaultLogger logger = LogConfig.logger;
            if (logger != null) {
                logger.logError("AdInfoProvider", "Cannot get ad info", e, false);
            }
            Object value3;
            // The failure path stores true for the limit flag and an empty ID, using the same
            // retry pattern as the success path.
            do {
                value3 = limitFlow.getValue();
                ((Boolean) value3).getClass();
            } while (!limitFlow.compareAndSet(value3, Boolean.TRUE));
            Object value4;
            do {
                value4 = idFlow.getValue();
                String str3 = (String) value4;
            } while (!idFlow.compareAndSet(value4, ""));
        }
        return Unit.INSTANCE;
    }
}
