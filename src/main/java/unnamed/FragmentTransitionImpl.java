/*
 * Base class for a transition backend used by fragment transitions. Subclasses implement target,
 * merge, epicenter, name-override and listener operations on opaque transition objects. Static
 * helpers collect named views for a transition and compute a view's on-screen bounds. The optional
 * hooks for finishing, reverting, controllers and seeking do nothing by default, and
 * beginDelayedTransition only runs its ready callback.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FragmentTransitionImpl {

    /**
     * Appends view and its named descendants to views, returning at once if view is already
     * listed. Only views with a non-null transition name are added. If view itself has no
     * transition name nothing is added and its children are never examined, because the walk below
     * only visits views appended during this call.
     */
    public static void addTransitionViews(@NonNull List<View> views, @NonNull View view) {
        int originalSize = views.size();
        for (int i = 0; i < originalSize; i++) {
            if (views.get(i) == view) {
                return;
            }
        }
        WeakHashMap viewMap = ViewRegistry.views;
        if (view.getTransitionName() != null) {
            views.add(view);
        }
        // views.size() is read again on every pass, so children appended here are visited in turn,
        // giving a breadth-first walk; a named child under an unnamed group is not reached.
        for (int i = originalSize; i < views.size(); i++) {
            View viewAtIndex = views.get(i);
            if (viewAtIndex instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewAtIndex;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = viewGroup.getChildAt(childIndex);
                    boolean found = false;
                    // Only the entries present before the call are searched for duplicates, not
                    // the ones added during it.
                    for (int viewsIndex = 0; viewsIndex < originalSize; viewsIndex++) {
                        if (views.get(viewsIndex) == child) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if (child.getTransitionName() != null) {
                            views.add(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes view's bounds in screen pixels by mapping its local rectangle through its own and
     * every ancestor's transform and position, then adding the root view's screen location. A
     * detached view leaves outRect unchanged.
     */
    public static void getBoundsOnScreen(@NonNull Rect outRect, @NonNull View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        // The view's own transform is applied first, then its position moves the rectangle into
        // the parent's coordinates.
        view.getMatrix().mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        ViewParent viewParent = view.getParent();
        while (viewParent instanceof View) {
            View parent = (View) viewParent;
            // Each parent's scroll is subtracted before its matrix and position are applied; for
            // example a view with top 20 in a parent scrolled by 5 at top 0 with no transform ends
            // with top 15.
            bounds.offset(-parent.getScrollX(), -parent.getScrollY());
            parent.getMatrix().mapRect(bounds);
            bounds.offset(parent.getLeft(), parent.getTop());
            viewParent = parent.getParent();
        }
        int[] offset = new int[2];
        View root = view.getRootView();
        root.getLocationOnScreen(offset);
        bounds.offset(offset[0], offset[1]);
        // Each edge is rounded on its own, so the integer width can differ by one from the float
        // width.
        outRect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right),
                Math.round(bounds.bottom));
    }

    public static boolean isNullOrEmpty(@Nullable List list) {
        return list == null || list.isEmpty();
    }

    /**
     * finishTransition, revertTransition and createController are optional hooks; by default they
     * do nothing, and createController returns null for no controller.
     */
    public void finishTransition(Object transition) {
    }

    public void revertTransition(Object transition, TransitionCallback callback) {
    }

    public Object createController(ViewGroup sceneRoot, Object transition) {
        return null;
    }

    public abstract void addTarget(@NonNull View view, @NonNull Object transition);

    public abstract void beginTransition(@NonNull ViewGroup sceneRoot,
            @NonNull Object transition);

    public abstract boolean canHandle(@NonNull Object transition);

    @Nullable
    public abstract Object cloneTransition(@Nullable Object transition);

    public abstract void excludeTarget(@NonNull View view,
            @NonNull Object transition);

    public abstract boolean hasTransition(@NonNull Object transition);

    @NonNull
    public abstract Object mergeTransitions(@Nullable Object transition1,
            @Nullable Object transition2, @Nullable Object sharedTransition);

    public abstract void replaceTargets(@NonNull Object transition,
            @NonNull ArrayList<View> oldTargets, @NonNull ArrayList<View> newTargets);

    public abstract void setEpicenterRect(@NonNull Object transition, @Nullable Rect rect);

    public abstract void setEpicenterView(@NonNull Object transition, @Nullable View view, @NonNull ArrayList<View> excludeViews);

    public abstract void setListenerForTransition(@NonNull androidx.fragment.app.Fragment fragment,
            @NonNull Object fragmentTransition,
            @NonNull CancelSignal cancellationSignal,
            @NonNull Runnable transitionCompleteRunnable);

    public abstract void setNameOverrides(@NonNull Object transition, @NonNull Object enterParticipant, @NonNull ArrayList<View> enteringViews, @NonNull Object exitingParticipant, @NonNull ArrayList<View> exitingViewsToAlpha);

    public abstract void setSharedElementTargets(@NonNull Object sharedElementTransition, @Nullable View nonExistentView, @NonNull ArrayList<View> sharedViews);

    public abstract void setTargets(@NonNull Object transition, @Nullable ArrayList<View> views);

    @Nullable
    public abstract Object wrapTogether(@Nullable Object transition, @Nullable Object sharedTransition);

    @Nullable
    public abstract Object wrapTransition(@Nullable Object transition);

    public abstract boolean supportsTransition();

    public void setCurrentFraction(float currentFraction, @NonNull Object transition) {
        // No-op by default; subclasses may override.
    }

    /**
     * By default the cancel signal and completion task are ignored and readyRunnable runs
     * immediately on the calling thread.
     */
    public void beginDelayedTransition(@NonNull Object transition, @NonNull CancelSignal signal, @NonNull RunnableTask2 complete, @NonNull Runnable readyRunnable) {
        readyRunnable.run();
    }
}
