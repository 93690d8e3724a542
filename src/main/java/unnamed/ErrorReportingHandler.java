/*
 * Acts as a coroutine exception handler, registered under CoroutineExceptionHandler.Key so it is
 * found like any other handler in a context. On an uncaught exception it launches a new coroutine
 * in the stored scope, running SuspendTaskLambda2 with the reporter, context, throwable and scope.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorReportingHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BoardRequest reporter;
    public final Context context;

    public ErrorReportingHandler(kotlinx.coroutines.CoroutineScope launchScope, BoardRequest boardRequest, Context context) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.scope = launchScope;
        this.reporter = boardRequest;
        this.context = context;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Returns at once; the reporting work runs in the newly launched coroutine, not in the one
        // that failed.
        CoroutineLauncher.launch(this.scope, null, null, new SuspendTaskLambda2(this.reporter, this.context, th, this.scope, null, 18), 3);
    }
}
