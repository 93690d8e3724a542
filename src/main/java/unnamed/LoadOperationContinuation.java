/*
 * Resume state for LoadOperation.load: on resume it stores the result, sets the sign bit of label
 * to mark a resumption, and re-enters load with itself.
 */
package unnamed;

public final class LoadOperationContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final LoadOperation owner;

    public LoadOperationContinuation(LoadOperation loadOperation, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = loadOperation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LoadOperation.load(this.owner, null, this);
    }
}
