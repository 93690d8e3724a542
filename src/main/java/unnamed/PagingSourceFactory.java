package unnamed;

/** Bound by ProviderFactory3 (case 257): holds what the binding passes in. */
public final class PagingSourceFactory {
    public final ShortsRemoteDataSource shortsRemoteDataSource;
    public final int kind;

    public PagingSourceFactory(ShortsRemoteDataSource shortsRemoteDataSource, int kind) {
        this.shortsRemoteDataSource = shortsRemoteDataSource;
        this.kind = kind;
    }
}
