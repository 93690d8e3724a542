/*
 * Runs one of four follow-up actions on a target given at construction, chosen by variant. 0
 * resets a StateController to state 0, 1 resets a ViewPager's scroll state and then calls r, 2
 * reports a billing service disconnection to the client's listener, and any other value times out
 * a ReconnectTask.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.play_billing.zzjd;

public final class DelayedTask2 implements Runnable {
   public final int variant;
   public final Object target;

   public DelayedTask2(final Object obj,  final int i) {
      this.variant = i;
      this.target = obj;
   }

   @Override
   public final void run() {
      final Object obj = this.target;
      final int i= this.variant;
      if(i == 0){
         ((StateController) obj).setState(0);
         return;
      }else{
         if(i == 1) {
            final ViewPager viewPager = (ViewPager) obj;
            viewPager.setScrollState(0);
            viewPager.r();
            return;
         }else{
            if(i == 2) {
               final ApiCallRunner apiCallRunner= (ApiCallRunner)obj;
               // A Throwable thrown by the listener is logged under the "BillingClient" tag
               // through zzc.j instead of escaping run.
               try{
                  ((BillingClientCore) apiCallRunner.client).stateListener.onBillingServiceDisconnected();
               } catch (Throwable throwable) {
                  com.google.android.gms.internal.play_billing.zzc.j("BillingClient",
                          "Exception calling onBillingServiceDisconnected.", throwable);
               }
            }else{
               final ReconnectTask reconnectTask= (ReconnectTask)obj;
               final BillingClientCore client= reconnectTask.client;
               // The client's state is set to 0 first. Then the timeout outcome is logged for the
               // task's requestId, and that same outcome completes the task.
               client.updateState(0);
               final zzjd timeout= zzjd.EXECUTE_ASYNC_TIMEOUT;
               final BillingOutcome timeoutObject= BillingResults.ASYNC_TIMEOUT;
               client.logResult(reconnectTask.requestId, timeoutObject, timeout);
               reconnectTask.complete(timeoutObject);
            }
         }
      }
   }
}
