/*
 * Resumes a CancellableContinuation with a fixed BaseMessage when a task completes. onComplete
 * first passes a non-null task to continuation.l, then calls resumeWith with the stored result;
 * kind 0 and every other kind take these same steps.
 */
package unnamed;

public final class ResumeContinuation3 implements ChangeListener2 {

    public final int kind;

    public final BaseMessage result;


    /**
     * continuation and result are stored as given and reused on each onComplete call; kind only
     * selects a switch branch.
     */
    public ResumeContinuation3(
            CancellableContinuation continuation,
            BaseMessage result,
            int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public final void onComplete(ApiException2 task) {
        int kind = this.kind;
        BaseMessage result = this.result;
        CancellableContinuation continuation = this.continuation;
        switch (kind) {
            case 0:
                {
                    if (task != null) {
                        continuation.l(task);
                    }
                    Result2.Holder resultCompanion = Result2.b;
                    continuation.resumeWith(result);
                    return;
                }
            default:
                {
                    if (task != null) {
                        continuation.l(task);
                    }
                    Result2.Holder resultCompanion = Result2.b;
                    continuation.resumeWith(result);
                    return;
                }
        }
    }

    public final CancellableContinuation continuation;
}
