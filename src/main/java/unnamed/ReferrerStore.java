package unnamed;

/** Bound by ProviderFactory3 (case 130): holds what the binding passes in. */
public final class ReferrerStore {

    public ReferrerStore() {
    }
}
