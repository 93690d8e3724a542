package unnamed;

/** Bound by ProviderFactory3 (case 174): holds what the binding passes in. */
public final class WatchHistoryState {

    public WatchHistoryState() {
    }
}
