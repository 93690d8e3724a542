/*
 * Suspension state for PlaybackScope.seekTo; on resume it stores the result, sets state's sign bit
 * to mark resumption, and re-enters seekTo on the owner with itself.
 */
package unnamed;

public final class SeekContinuation extends Continuation3 {
    public final PlaybackScope owner;
    public Object result;
    public int state;

    public SeekContinuation(PlaybackScope owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.seekTo(0L, null, this);
    }
}
