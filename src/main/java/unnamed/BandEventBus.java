package unnamed;

/** Bound by ProviderFactory3 (case 234): holds what the binding passes in. */
public final class BandEventBus {

    public BandEventBus() {
    }
}
