package unnamed;

/** Bound by ProviderFactory3 (case 226): holds what the binding passes in. */
public final class LiveScheduleRepository {
    public final com.ralromex.core.data.remote.source.live.LiveScheduleRemoteSource liveScheduleRemoteSource;

    public LiveScheduleRepository(com.ralromex.core.data.remote.source.live.LiveScheduleRemoteSource liveScheduleRemoteSource) {
        this.liveScheduleRemoteSource = liveScheduleRemoteSource;
    }
}
