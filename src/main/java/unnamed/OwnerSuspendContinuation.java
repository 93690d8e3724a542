/*
 * Keeps the state of a suspended VersionCache.invalidate call. sourceState, result and label
 * survive suspension, and invokeSuspend re-enters invalidate with this object on resume.
 */
package unnamed;

public final class OwnerSuspendContinuation extends BaseContinuation {
    public h69 sourceState;
    public Object result;
    public int label;
    public final VersionCache cache;

    public OwnerSuspendContinuation(VersionCache versionCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.cache = versionCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.cache.invalidate(this);
    }
}
