/*
 * Adds and removes a watch reservation for a channel code. Each call wraps the work in a
 * WatchReservationSuspendLambda whose last argument picks add (0) or remove (1). It runs the
 * lambda through the ApiCallRunner with the caller's continuation. The runner's value is then
 * dropped: the method either reports suspension or returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.ralromex.core.data.remote.source.live.WatchReservationRemoteSource;
import com.ralromex.core.data.remote.source.service.BandApiService;

import kotlin.Unit;

public final class DefaultWatchReservationRemoteSource implements WatchReservationRemoteSource {

    public final BandApiService api;

    public final StoreHolder localStore;

    public final ApiCallRunner dispatcher;

    public DefaultWatchReservationRemoteSource(BandApiService api, StoreHolder localStore, ApiCallRunner dispatcher) {
        // Only api is null-checked; localStore and dispatcher are stored as given.
        api.getClass();
        this.api = api;
        this.localStore = localStore;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object addWatchReservation(String channelCode, Continuation continuation2) {
        WatchReservationSuspendLambda continuation = new WatchReservationSuspendLambda(this, channelCode, null, 0);
        Object objL = this.dispatcher.execute(continuation, continuation2);
        // A suspended run returns the suspension marker so the caller suspends too; any finished
        // value is replaced by Unit.
        return objL == CoroutineSingletons.COROUTINE_SUSPENDED ? objL : Unit.INSTANCE;
    }

    @Override
    public final Object removeWatchReservation(String channelCode, Continuation continuation2) {
        WatchReservationSuspendLambda continuation = new WatchReservationSuspendLambda(this, channelCode, null, 1);
        Object objL = this.dispatcher.execute(continuation, continuation2);
        return objL == CoroutineSingletons.COROUTINE_SUSPENDED ? objL : Unit.INSTANCE;
    }
}
