package unnamed;

/** Bound by ProviderFactory3 (case 116): holds what the binding passes in. */
public final class CastSessionState {

    public CastSessionState() {
    }
}
