package unnamed;

/** Bound by ProviderFactory3 (case 196): holds what the binding passes in. */
public final class CastSessionObserver {

    public CastSessionObserver() {
    }
}
