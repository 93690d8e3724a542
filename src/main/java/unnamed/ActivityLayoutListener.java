/*
 * Listens for global layout passes and hands each one to a LayoutTask that runs on the main
 * thread. It runs the task directly when already on that thread and posts it through a main-looper
 * Handler otherwise. Both entry points return early once this listener is in
 * CrashReporter.reportedObjects, and any throwable goes to CrashReporter.reportError instead of
 * propagating.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public static final HashMap registry = new HashMap<>();
  public final WeakReference activityRef;
  public final Handler mainHandler;
  public final AtomicBoolean posted;
  public ActivityLayoutListener(Activity activity) {
    // Weak reference, so the listener does not keep the activity reachable.
    activityRef = new WeakReference<>(activity);
    mainHandler = new Handler(Looper.getMainLooper());
    posted = new AtomicBoolean(false);
  }
  @Override
  public final void onGlobalLayout() {
    if (CrashReporter.reportedObjects.contains(this)) {
      return;
    }
    try {
      dispatchLayout();
    } catch (Throwable throwable) {
      CrashReporter.reportError(this,throwable);
    }
  }
  public final void dispatchLayout() {
    if (CrashReporter.reportedObjects.contains(this)) {
      return;
    }
    try {
      final LayoutTask layoutRunnable =
          new LayoutTask(this, 11);
      // Run directly on the main thread, otherwise post to it
      if (Thread.currentThread() == Looper.getMainLooper().getThread()){
        layoutRunnable.run();
      }else{
        mainHandler.post(layoutRunnable);
      }

    } catch (Throwable throwable) {
      CrashReporter.reportError(this,throwable);
    }
  }
}
