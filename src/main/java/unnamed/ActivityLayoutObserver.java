/*
 * Keeps a weak handle to one activity and, on each onGlobalLayout call, finds the clickable views
 * under its root and attaches the suggested-events click listener to those whose recursive text is
 * non-empty and at most 300 characters. The root and activity name are read on the calling thread,
 * and the scan runs later as a task posted to the main looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** One activity's layout listener that hooks the suggested-events click listener onto its labelled clickable views (Facebook's ViewObserver). */
public final class ActivityLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap<Integer, Object> observers = new HashMap<>();
    /**
     * Weak so this observer does not keep the activity alive; get() can return null once it is
     * collected, and that null is what ViewUtils.rootView receives.
     */
    public final WeakReference<Activity> activityRef;
    public final AtomicBoolean registered = new AtomicBoolean(false);
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    public ActivityLayoutObserver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onGlobalLayout() {
        notifyLayout();
    }

    public void notifyLayout() {
        Activity activity = activityRef.get();
        View root = ViewUtils.rootView(activity);
        if (root == null) return;
        String activityName = activity.getClass().getSimpleName();
        // The traversal and listener attachment run later on the main thread, using the root and
        // name captured here.
        uiThreadHandler.post(() -> {
            for (View view : SuggestedEventViewHierarchy.getAllClickableViews(root)) {
                String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                // A view with no text, or with more than 300 characters, gets no listener; a
                // 12-character button label qualifies.
                if (!text.isEmpty() && text.length() <= 300) {
                    ViewOnClickListener.Companion.attachListener$facebook_core_release(view, root, activityName);
                }
            }
        });
    }
}
