package unnamed;

public final class ScopedProviders {
    private ScopedProviders() {
    }

    /** Wraps a provider so that its value is built once and then shared. */
    public static ExtendedMarker cached(Provider2 provider) {
        return LazyScopedProvider.scoped(provider);
    }
}
