/*
 * Suspension state for a call to NidProfileRemoteDataSource.requestUserProfileMap. When resumed,
 * invokeSuspend stores the result and sets label's top bit to mark the continuation as resumed. It
 * then re-enters that method with a null first argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.profile.data.datasource.NidProfileRemoteDataSource;

public final class UserProfileContinuation extends Continuation3 {
    public final NidProfileRemoteDataSource source;
    public Object result;
    public int label;

    public UserProfileContinuation(NidProfileRemoteDataSource dataSource, Continuation continuation) {
        super(continuation);
        this.source = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.requestUserProfileMap(null, this);
    }
}
