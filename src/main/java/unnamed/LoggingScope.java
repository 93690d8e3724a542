/*
 * Coroutine whose job exceptions go to the shared logger handler and are always reported as
 * handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingScope extends BaseCoroutine {
	@Override
	public final boolean handleJobException(Throwable e) {
		ComposableSection.handleException(logger, e);
		return true;
	}

	public LoggingScope(CoroutineContext parentContext, boolean handleExceptions) {
		super(parentContext, handleExceptions);
	}
}
