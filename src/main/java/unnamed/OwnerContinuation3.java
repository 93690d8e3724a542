/*
 * Holds the state of a suspended Session4.process call: on resume it stores the result, sets the
 * sign bit of label, and calls process again with two null arguments and this continuation.
 */
package unnamed;

public final class OwnerContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Session4 owner;

    public OwnerContinuation3(Session4 midiTransformer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = midiTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
