package unnamed;

/** Bound by ProviderFactory3 (case 107): holds what the binding passes in. */
public final class DefaultLiveStatusRepository implements LiveStatusRepository {
    public final LiveStatusApi liveStatusApi;

    public DefaultLiveStatusRepository(LiveStatusApi liveStatusApi) {
        this.liveStatusApi = liveStatusApi;
    }
}
