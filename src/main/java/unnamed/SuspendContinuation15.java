/*
 * A continuation for BasePlayerController.pauseUpdatePositions that stores the resumed result and
 * calls that method again with itself.
 */
package unnamed;

public final class SuspendContinuation15 extends Continuation3 {
    public Object result;
    public int label;
    public final BasePlayerController controller;

    public SuspendContinuation15(BasePlayerController basePlayerController, Continuation3 continuation3) {
        super(continuation3);
        this.controller = basePlayerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. The re-entered
        // pauseUpdatePositions then receives this object carrying the result and the flagged
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.controller.pauseUpdatePositions(this);
    }
}
