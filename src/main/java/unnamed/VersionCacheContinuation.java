package unnamed;

/**
 * Keeps the coroutine's suspended state for VersionCache.refresh while it resumes.
 */
public final class VersionCacheContinuation extends Continuation3 {
    public String L$0;
    public VersionEntry L$1;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;
    public final VersionCache this$0;

    public VersionCacheContinuation(VersionCache versionCache, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = versionCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells refresh it is resuming from this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return VersionCache.refresh(this.this$0, null, 0, this);
    }
}
