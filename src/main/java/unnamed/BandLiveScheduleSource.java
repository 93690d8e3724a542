/*
 * Implements the live-schedule remote source by forwarding each call to the band API. Both calls
 * add the locale tag read from the session holder and the fixed code "CSOD0200". The caller's
 * continuation is passed straight through, so suspension and the result both come from the API
 * call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.ralromex.core.data.remote.source.live.LiveScheduleRemoteSource;
import com.ralromex.core.data.remote.source.service.BandApiService;

import kotlin.jvm.internal.Intrinsics;

public final class BandLiveScheduleSource
implements LiveScheduleRemoteSource {
    public final BandApiService api;
    public final StoreHolder session;

    public BandLiveScheduleSource(BandApiService bandApiService, StoreHolder storeHolder) {
        Intrinsics.checkNotNullParameter((Object)bandApiService, "api");
        this.api = bandApiService;
        this.session = storeHolder;
    }

    @Override
    public Object fetchChannelSchedule(String channelId, long time, Continuation $completion) {
        // The channel id and time go through unchanged; the locale and code are placed between
        // them in the order the API call expects.
        return this.api.getChannelSchedule(channelId, this.session.getLocaleTag(), "CSOD0200", time, $completion);
    }

    @Override
    public Object fetchLiveSchedule(String start, String end, Continuation $completion) {
        return this.api.getLiveSchedule(this.session.getLocaleTag(), "CSOD0200", start, end, $completion);
    }
}
