/*
 * Saved state for ApiCallRunner.run. On resume it stores the incoming value, flags the label and
 * calls run again with itself, returning whatever run returns.
 */
package unnamed;

public final class ApiCallContinuation extends Continuation3 {
    public ApiCallRunner savedRunner;
    public Object result;
    public int label;
    public final ApiCallRunner runner;

    public ApiCallContinuation(ApiCallRunner apiCallRunner, Continuation3 continuation) {
        super(continuation);
        this.runner = apiCallRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0L is a fixed first argument, so the progress of the call travels only in this
        // continuation.
        return this.runner.run(0L, this);
    }
}
