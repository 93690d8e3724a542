/*
 * Locates a ViewTarget under a root view by asking a list of providers about each view in
 * breadth-first order. findTarget does the walk on the calling thread. findTargetSuspending runs a
 * SuspendTask2 built from the same inputs inside runBlocking, so the caller waits until that task
 * finishes. Errors from the queue or from providers go to the error reporter, and the walk
 * continues.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TargetFinderKt {
    // Walks the view hierarchy breadth-first and asks each provider for a target.
    public static final ViewTarget findTarget(View view, Pair pair, List list, ErrorReporter2 errorReporter2) {
        GrowableDeque queue = new GrowableDeque<>();
        queue.addLast(view);
        ViewTarget viewTarget = null;
        while (!queue.isEmpty()) {
            View view2;
            try {
                view2 = (View) queue.removeFirst();
            } catch (NoSuchElementException e) {
                errorReporter2.error("Unable to get view from queue");
                continue;
            }
            // Children are queued before the current view is checked, so the walk reaches them
            // even when the providers skip this view.
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int i = 0;
                while (i < viewGroup.getChildCount()) {
                    int i2 = i + 1;
                    View child = viewGroup.getChildAt(i);
                    if (child == null) {
                        // A null child at an index below the child count stops the walk with
                        // IndexOutOfBoundsException.
                        throw new IndexOutOfBoundsException();
                    }
                    queue.addLast(child);
                    i = i2;
                }
            }
            try {
                // An empty provider list skips every view, so the result stays null.
                if (list != null && list.isEmpty()) {
                    continue;
                }
                Iterator iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    ViewTarget candidate = ((ViewPairProvider) iterator2.next()).create(view2, pair);
                    if (candidate != null) {
                        viewTarget = candidate;
                        // The break leaves only the provider loop and the walk continues. A target
                        // found at a later view replaces this one, so the last match in
                        // breadth-first order is returned.
                        break;
                    }
                }
            } catch (ClassCastException e) {
                // A wrong cast in a provider is reported, and the walk moves on to the next view.
                errorReporter2.error("Error while locating target in view hierarchy: " + e);
            }
        }
        return viewTarget;
    }

    public static final ViewTarget findTargetSuspending(View view, Pair pair, List list, ErrorReporter2 errorReporter2) {
        SuspendTask2 suspendTask = new SuspendTask2(null, errorReporter2, view, list, pair);
        return (ViewTarget) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, suspendTask);
    }
}
