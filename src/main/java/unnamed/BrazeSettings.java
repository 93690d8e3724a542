package unnamed;

/** Bound by ProviderFactory3 (case 114): holds what the binding passes in. */
public final class BrazeSettings {

    public BrazeSettings() {
    }
}
