package unnamed;

/** Bound by ProviderFactory3 (case 135): holds what the binding passes in. */
public final class AdEventBus {

    public AdEventBus() {
    }
}
