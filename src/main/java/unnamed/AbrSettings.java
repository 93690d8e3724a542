package unnamed;

/** Bound by ProviderFactory3 (case 148): holds what the binding passes in. */
public final class AbrSettings {

    public AbrSettings() {
    }
}
