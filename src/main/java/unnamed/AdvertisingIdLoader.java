package unnamed;

import com.dorretec.android.util.AdvertisingIdClient;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The background load of the device's advertising id (ProviderFactory3 case 83, launched on the IO
 * dispatcher): reads it through Google Play services and stores it, with the limit-ad-tracking
 * flag, in the source; a failure leaves the source FAILED without an id.
 */
public final class AdvertisingIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdvertisingIdSource source;
    public final int kind;
    public int label;

    public AdvertisingIdLoader(AdvertisingIdSource source, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdvertisingIdLoader(this.source, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdvertisingIdLoader) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        kotlin.ResultKt.throwOnFailure(result);
        this.label = 1;
        try {
            AdvertisingIdClient.AdInfo info = AdvertisingIdClient.getAdvertisingIdInfo(net.cj.cjhv.gs.tving.CNApplication.getAppContext());
            this.source.id = info.getId();
            this.source.limitAdTracking = info.isLimitAdTrackingEnabled();
            this.source.state = AdvertisingIdState.LOADED;
        } catch (Exception e) {
            this.source.state = AdvertisingIdState.FAILED;
        }
        return kotlin.Unit.INSTANCE;
    }
}
