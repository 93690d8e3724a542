/*
 * Resume record for ApiCallRunner.execute. It keeps the resumed value, sets the top bit of label
 * and calls execute again with null and itself.
 */
package unnamed;

public final class PlaybackContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ApiCallRunner owner;

    public PlaybackContinuation(ApiCallRunner apiCallRunner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = apiCallRunner;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
