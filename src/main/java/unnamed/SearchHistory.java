package unnamed;

/** Bound by ProviderFactory3 (case 173): holds what the binding passes in. */
public final class SearchHistory {

    public SearchHistory() {
    }
}
