/*
 * Continuation frame for ExtensionAppFunctionService.executeFunction. On resumption it stores the
 * result, sets the high bit of label to mark the frame as resumed, and calls executeFunction(null,
 * this) on the same service.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.appfunctions.service.ExtensionAppFunctionService;

public final class ExecuteFunctionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExtensionAppFunctionService service;

    public ExecuteFunctionContinuation(ExtensionAppFunctionService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.executeFunction(null, this);
    }
}
