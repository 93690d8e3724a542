/*
 * Keeps the state of a suspended RefreshState.collect call. Its public fields hold the values that
 * collect keeps across suspension. invokeSuspend stores the incoming result, sets the top bit of
 * label, and re-enters collect with a null first argument and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class FlowCollectContinuation5 extends Continuation3 {
   public Function2 transform;
   public RefreshState receiver;
   public PairEntry entry;
   public Collection first;
   public Iterator iterator;
   public ValueCollector collector;
   public int[] indices;
   public Collection pending;
   public Iterator pendingIterator;
   public Collection items;
   public Collection second;
   public Object result;
   public int label;
   public final RefreshState self;

   public FlowCollectContinuation5(RefreshState self, Continuation3 completion) {
      super(completion);
      this.self = self;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.self.collect(null, this);
   }
}
