package unnamed;

/** Bound by ProviderFactory3 (case 183): holds what the binding passes in. */
public final class BridgeCallbacks {

    public BridgeCallbacks() {
    }
}
