package unnamed;

/** Bound by ProviderFactory3 (case 230): holds what the binding passes in. */
public final class VoteRepository {
    public final com.ralromex.core.data.remote.source.vote.VoteRemoteDataSource voteRemoteDataSource;

    public VoteRepository(com.ralromex.core.data.remote.source.vote.VoteRemoteDataSource voteRemoteDataSource) {
        this.voteRemoteDataSource = voteRemoteDataSource;
    }
}
