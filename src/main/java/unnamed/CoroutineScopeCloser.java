/*
 * Coroutine scope over a fixed context that also works as an AutoCloseable: close cancels the Job
 * in that context without a cause, so it can end the scope in a try-with-resources block.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeCloser(CoroutineContext coroutineContext2) {
        this.coroutineContext = coroutineContext2;
    }

    @Override
    public void close() {
        kotlinx.coroutines.JobKt.cancel(this.coroutineContext, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
