package unnamed;

/** Bound by ProviderFactory3 (case 140): holds what the binding passes in. */
public final class PlayerViewRegistry {

    public PlayerViewRegistry() {
    }
}
