package unnamed;

/** Bound by ProviderFactory3 (case 8): holds what the binding passes in. */
public final class BrazeAuthRepository {
    public final Timer2 remoteSource;

    public BrazeAuthRepository(Timer2 remoteSource) {
        this.remoteSource = remoteSource;
    }
}
