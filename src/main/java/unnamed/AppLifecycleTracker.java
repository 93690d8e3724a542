/*
 * Turns activity resume and pause callbacks into state-change tasks run on a StateExecutor, with
 * the current app state held in an AtomicReference that starts as BACKGROUND. Only resume and
 * pause do any work: each logs the activity's package and local class name, then queues a
 * StateRunnable with code 0 for resume or 1 for pause. The other callbacks only null-check their
 * arguments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
   public final ActivityTracker tracker = new ActivityTracker(0);
   public final AtomicReference<AppState> appState;
   public final StateExecutor stateExecutor;
   public final boolean tracking = true;

   public AppLifecycleTracker() {
      this.appState = new AtomicReference<AppState>(AppState.BACKGROUND);
      this.stateExecutor = new StateExecutor("a-st");
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // getClass() is only a null check: a null activity throws NullPointerException here, and
      // nothing else happens.
      activity.getClass();
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      activity.getClass();
   }

   @Override
   public void onActivityPaused(Activity activity) {
      activity.getClass();
      AppLogger.log("onActivityPaused: " + activity.getPackageName() + ":" + activity.getLocalClassName());
      StateRunnable finishState = new StateRunnable(this, 1);
      // The task is handed to the executor instead of running on the callback's thread.
      this.stateExecutor.execute(finishState);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      activity.getClass();
      AppLogger.log("onActivityResumed: " + activity.getPackageName() + ":" + activity.getLocalClassName());
      StateRunnable runnable = new StateRunnable(this, 0);
      this.stateExecutor.execute(runnable);
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      activity.getClass();
      outState.getClass();
   }

   @Override
   public void onActivityStarted(Activity activity) {
      activity.getClass();
   }

   @Override
   public void onActivityStopped(Activity activity) {
      activity.getClass();
   }
}
