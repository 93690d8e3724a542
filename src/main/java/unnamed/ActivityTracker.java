/*
 * Tracks which activities are currently resumed by listening to Android activity lifecycle
 * callbacks. It keeps them in a deque ordered by resume time, with the most recently resumed
 * activity at the tail. Resume moves an activity to the tail, and pause and destroy remove it. The
 * other callbacks only null-check their arguments. All deque access goes through the shared lock
 * object, so any reader must also synchronize on it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile Application application;
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public static final Object lock = new Object();
    /**
     * Resumed activities in resume order, oldest at the head; guarded by lock.
     */
    public static final java.util.ArrayDeque<Activity> resumedActivities = new java.util.ArrayDeque<>();

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        synchronized (lock) {
            resumedActivities.remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        synchronized (lock) {
            resumedActivities.remove(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        synchronized (lock) {
            // Removing first keeps each activity in the deque at most once, so a repeated resume
            // only moves it to the tail.
            resumedActivities.remove(activity);
            resumedActivities.addLast(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
