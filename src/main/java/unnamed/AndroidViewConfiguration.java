/*
 * Adapts an Android ViewConfiguration to the Threshold interface, exposing gesture timeouts, touch
 * slop, fling velocities and handwriting thresholds. Timeouts come from static ViewConfiguration
 * getters, while the pixel-scaled values come from the wrapped instance.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class AndroidViewConfiguration implements Threshold {
    public final ViewConfiguration viewConfiguration;

    public AndroidViewConfiguration(final ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final long doubleTapTimeoutMillis() {
        // Static platform value, so the wrapped instance is not consulted here.
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final float getHandwritingGestureLineMargin() {
        // Handwriting margins exist only from API 34; older devices get a fixed 16.0 fallback, and
        // getHandwritingSlop below does the same with 2.0.
        if (Build.VERSION.SDK_INT >= 34) {
            return PlatformApiHelper.getScaledHandwritingGestureLineMargin(this.viewConfiguration);
        }
        return 16.0f;
    }

    @Override
    public final float getHandwritingSlop() {
        if (Build.VERSION.SDK_INT >= 34) {
            return PlatformApiHelper.getScaledHandwritingSlop(this.viewConfiguration);
        }
        return 2.0f;
    }

    @Override
    public final long getLongPressTimeoutMillis() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float getMaximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final float getMinimumFlingVelocity() {
        return this.viewConfiguration.getScaledMinimumFlingVelocity();
    }

    @Override
    public final float getTouchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }
}
