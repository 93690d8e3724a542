package unnamed;

/** Bound by ProviderFactory3 (cases 126 and 127, the single-check providers Y5/Z5): the switching provider it delegates to and its kind. */
public final class DelegatingFactory {
    public final ProviderFactory3 switchingProvider;
    public final int kind;

    public DelegatingFactory(ProviderFactory3 switchingProvider, int kind) {
        this.switchingProvider = switchingProvider;
        this.kind = kind;
    }
}
