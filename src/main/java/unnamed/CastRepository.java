package unnamed;

/** Bound by ProviderFactory3 (case 245): holds what the binding passes in. */
public final class CastRepository {
    public final com.ralromex.core.cast.googlecast.GoogleCastManager googleCastManager;

    public CastRepository(com.ralromex.core.cast.googlecast.GoogleCastManager googleCastManager) {
        this.googleCastManager = googleCastManager;
    }
}
