/*
 * Continuation for SportsRepository.getScoreScene: on resume it saves the result, sets the top bit
 * of label and calls getScoreScene again with null and itself.
 */
package unnamed;

public final class SuspendingStep extends Continuation3 {
    public int label;
    public Object result;
    public final SportsRepository owner;

    public SuspendingStep(SportsRepository broadcastExpired, Continuation3 continuation) {
        super(continuation);
        this.owner = broadcastExpired;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getScoreScene(null, this);
    }
}
