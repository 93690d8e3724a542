/*
 * Holds the suspension state of VodPlayerViewModel.loadProgram, keeping source, state, key, flags
 * and intermediate results across suspensions. On resume it stores the result in data and sets the
 * sign bit of resumeState. It then calls loadProgram again with null arguments and this object as
 * the continuation.
 */
package unnamed;

public final class ResultContinuation6 extends Continuation3 {
    public Object previous;
    public ContentInfo source;
    public boolean isLoading;
    public Object data;
    public String key;
    public boolean isActive;
    public StateStore state;
    public Object value;
    public LoadResult result;
    public int resumeState;
    public VodContentInfo error;
    public final VodPlayerViewModel owner;

    public ResultContinuation6(VodPlayerViewModel episodeDownloadViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.owner = episodeDownloadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.loadProgram(null, null, this);
    }
}
