/*
 * Nested-scrolling parent that also takes a dispatch call with an array for the consumed scroll
 * distances.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends androidx.core.view.NestedScrollingParent2 {
    void dispatchNestedScroll(View target, int consumedX, int consumedY, int unconsumedX, int unconsumedY, int type, int[] consumed);
}
