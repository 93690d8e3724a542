/*
 * Coroutine context element that also acts as a Compose frame clock. withResource and
 * withFrameNanos both forward to a BroadcastFrameClock made in the constructor, so frame waits and
 * deliveries happen there. The context methods use Kotlin's default single-element behavior.
 * cancelCurrentJob cancels whatever job currentJob holds while owning the shared lock.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimedValueOwner implements ContextResource, androidx.compose.runtime.MonotonicFrameClock {

  public final kotlinx.coroutines.CoroutineScope scope;
  public final Function0 dispatcherFactory;
  public final androidx.compose.runtime.BroadcastFrameClock lazyValue;
  public final Object lock;
  public kotlinx.coroutines.Job currentJob;
  public int maxRetries;
  public long lastValue;

  public TimedValueOwner(kotlinx.coroutines.CoroutineScope fragment) {
    // Time source reading System.nanoTime, boxed as a Long and kept in dispatcherFactory.
    Function0 scopeProvider = () -> Long.valueOf(System.nanoTime());
    this.scope = fragment;
    this.dispatcherFactory = scopeProvider;
    // BroadcastFrameClock calls its lambda when a new awaiter arrives while none are pending, so
    // DispatchLambda9 with this owner reacts to the first frame request.
    this.lazyValue = new androidx.compose.runtime.BroadcastFrameClock((kotlin.jvm.functions.Function0) new DispatchLambda9(this, 23));
    this.lock = new Object();
    this.maxRetries = 5;
  }

  @Override
  public Object withResource(Function1 block, Continuation continuation) {
    return this.lazyValue.withFrameNanos(block, continuation);
  }

  @Override
  public Object withFrameNanos(Function1 onFrame, Continuation continuation) {
    return this.lazyValue.withFrameNanos(onFrame, continuation);
  }

  public void cancelCurrentJob() {
    // The lock keeps the read of currentJob and its cancel together against other code that locks
    // the same object.
    synchronized (this.lock) {
      kotlinx.coroutines.Job current = this.currentJob;
      if (current != null) current.cancel(null);
    }
  }

  @Override
  public Object fold(Object accumulator, Function2 operation) {
    return operation.invoke(accumulator, this);
  }

  @Override
  public CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.get(this, key);
  }

  @Override
  public CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return CoroutineContext.DefaultImpls.plus(this, context);
  }
}
