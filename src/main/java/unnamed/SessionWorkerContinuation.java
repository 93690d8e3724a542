/*
 * Resumption point for a suspended SessionWorker.doWork. invokeSuspend stores the incoming result,
 * sets the top bit of label while keeping its lower bits, and calls doWork again, passing this
 * object.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SessionWorker worker;

   public SessionWorkerContinuation(SessionWorker sessionWorker, ContinuationBase completion) {
      super(completion);
      this.worker = sessionWorker;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
