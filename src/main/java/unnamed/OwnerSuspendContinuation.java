package unnamed;

public final class OwnerSuspendContinuation extends sk2 {
    public h69 sourceState;
    public Object result;
    public int label;
    public final VersionCache cache;

    public OwnerSuspendContinuation(VersionCache versionCache, sk2 continuation) {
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
