package unnamed;

public final class SourceBinding {
    public final ProgressAnimationState source;
    public final CoroutineContextProvider scope;
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public Integer cachedValue;

    public SourceBinding(ProgressAnimationState source, CoroutineContextProvider scope) {
        this.source = source;
        this.scope = scope;
    }
}
