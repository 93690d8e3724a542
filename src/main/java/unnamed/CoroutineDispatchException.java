/*
 * Checked exception that wraps a failure thrown by a coroutine dispatcher. Its message names the
 * dispatcher and the context, and getCause returns the wrapped throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatchException extends Exception {
    public final Throwable cause;

    public CoroutineDispatchException(Throwable originalException, CacheFactory dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, originalException);
        this.cause = originalException;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
