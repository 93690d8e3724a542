/*
 * Runs a coroutine body with this scope acting as both receiver and completion. The constructor
 * creates the coroutine, and runBody starts it through its interceptor. If starting throws, the
 * scope is resumed with a failure carrying the unwrapped cause, and that throwable is rethrown
 * without a checked declaration.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContinuationRunner extends LoggingScope {
  public final Continuation continuation;
  
  public ContinuationRunner (
    
    CoroutineContext parentContext,
    Function2 body
  )
  {
    super(parentContext, false);

    // Because this object is the completion, the body's result or failure comes back through
    // resumeWith.
    this.continuation = CoroutineUtils.createCoroutine(this, this, body);
  }
  
  @Override
  public final void runBody() {
  try {
              Continuation continuation2 = continuation;
              try {
                  // Intercepting first lets the context's dispatcher decide where the body starts.
                  Continuation continuation3 = CoroutineUtils.intercept(continuation2);
                  Result2.Holder holder = Result2.Companion;
                  AppUtils.resumeWithDispatch(continuation3, Unit.INSTANCE);

              } catch (Throwable failure) {
                  Throwable th = failure;
                  // Unwraps a dispatch exception so that the cause, not the wrapper, is recorded
                  // and thrown.
                  if (th instanceof CoroutineDispatchException) {
                      th = ((CoroutineDispatchException)th).cause;
                  }
                  Result2.Holder holder2 = Result2.Companion;
                  resumeWith(ResultUtils.createFailure(th));
                  // The scope is completed with the failure before the throwable leaves, and the
                  // outer catch sends it through rethrow.
                  throw th;
              }
          } catch (Throwable th2) {
              throw rethrow(th2);
          }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the same object is thrown as is; the RuntimeException
      // return type only lets callers write throw rethrow(th).
      throw (T) thrown;
  }
}
