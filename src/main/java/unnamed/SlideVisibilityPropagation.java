/*
 * Computes a per-view start delay for a transition from how far the view sits from the scene edge
 * picked by gravity. It reads the start and end visibility values to choose which set locates the
 * view and whether the delay is positive (appearing) or negative (disappearing). It then measures
 * the distance using the sceneRoot bounds and the transition's epicenter, and scales the
 * transition duration by that distance.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class SlideVisibilityPropagation extends FlowLifecycleUtils {
    public int gravity;

    @Override
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition, VisibilityValues startValues, VisibilityValues endValues) {
        // With neither start nor end values, no delay is applied.
        if (startValues == null && endValues == null) {
            return 0L;
        }

        ComposeHelpers epicenterCallback = transition.w;
        Rect epicenter;
        // With no epicenter callback on the transition, the scene centre is used further down.
        if (epicenterCallback == null) {
            epicenter = null;
        } else {
            epicenter = epicenterCallback.getVisibleBounds();
        }

        // Views that become visible are placed by their end values and move in; all others move out.
        VisibilityValues positionValues = startValues;
        int direction;
        if (endValues != null) {
            int startVisibility;
            if (startValues == null) {
                // A view with no start values, or no stored visibility, counts as 8 (View.GONE),
                // so it is treated as not visible at the start.
                startVisibility = 8;
            } else {
                Integer it = (Integer) startValues.values.get("android:visibilityPropagation:visibility");
                startVisibility = it != null ? it : 8;
            }

            // Any start visibility other than 0 (View.VISIBLE) means the view appears, giving a
            // positive delay; a view visible at both ends gets -1.
            if (startVisibility != 0) {
                positionValues = endValues;
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            direction = -1;
        }

        int viewX = FlowLifecycleUtils.getViewCoordinate(positionValues, 0);
        int viewY = FlowLifecycleUtils.getViewCoordinate(positionValues, 1);
        int[] sceneLocation = new int[2];
        sceneRoot.getLocationOnScreen(sceneLocation);
        // Scene bounds in screen coordinates, shifted by the root's current translation rounded to
        // whole pixels.
        int left = Math.round(sceneRoot.getTranslationX()) + sceneLocation[0];
        int top = Math.round(sceneRoot.getTranslationY()) + sceneLocation[1];
        int right = sceneRoot.getWidth() + left;
        int bottom = sceneRoot.getHeight() + top;
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }

        // Resolve START / END against the layout direction
        int side = this.gravity;
        if (side == 8388611) {
            // With layout direction 1 (RTL), START resolves to 5 (RIGHT) and END to 3 (LEFT);
            // otherwise the reverse.
            side = sceneRoot.getLayoutDirection() == 1 ? 5 : 3;
        } else if (side == 8388613) {
            side = sceneRoot.getLayoutDirection() == 1 ? 3 : 5;
        }

        float distance;
        // Distance is the offset from the epicenter along the cross axis plus the gap to the edge
        // opposite the gravity side; side 3 measures to the right edge. An unrecognised side
        // yields 0 and so a zero delay.
        if (side == 3) {
            distance = Math.abs(epicenterY - viewY) + (right - viewX);
        } else if (side == 5) {
            distance = Math.abs(epicenterY - viewY) + (viewX - left);
        } else if (side == 48) {
            distance = Math.abs(epicenterX - viewX) + (bottom - viewY);
        } else if (side == 80) {
            distance = Math.abs(epicenterX - viewX) + (viewY - top);
        } else {
            distance = 0.0F;
        }

        int gravity1 = this.gravity;
        // The divisor is chosen from the unresolved gravity field: width for left, right, start or
        // end, height for everything else.
        float fraction = distance / (gravity1 != 3 && gravity1 != 5 && gravity1 != 8388611 && gravity1 != 8388613
                ? sceneRoot.getHeight()
                : sceneRoot.getWidth());
        long duration = transition.c;
        // A negative duration falls back to 300. Example: duration 300, side 3, scene 0..1000
        // wide, view at x=200 level with the epicenter: distance 800, fraction 0.8, and an
        // appearing view gets round(300 × 1 / 3 × 0.8) = 80.
        return Math.round((duration < 0L ? 300L : duration) * direction / 3.0F * fraction);
    }
}
