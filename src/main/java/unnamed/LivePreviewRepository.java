/*
 * Keeps the quota DAO, clock and dispatcher provider it is given as public final fields; it holds
 * no other state.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 155): holds what the binding passes in. */
public final class LivePreviewRepository {
    public final PreviewQuotaDao livePreviewDao;
    public final PreviewClock previewClock;
    public final DispatcherProvider dispatcherProvider;

    public LivePreviewRepository(PreviewQuotaDao livePreviewDao, PreviewClock previewClock, DispatcherProvider dispatcherProvider) {
        this.livePreviewDao = livePreviewDao;
        this.previewClock = previewClock;
        this.dispatcherProvider = dispatcherProvider;
    }
}
