/*
 * Moves a tab indicator between two tabs for a progress fraction from 0 to 1, in one of two styles
 * chosen by type.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorAnimator3 {
    public final int type;

    public TabIndicatorAnimator(int type) {
        this.type = type;
        super(0);
    }

    @Override
    public final void updateIndicatorBounds(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
        // Type 0 stretches the indicator: the edge on the side of travel follows a sine curve and
        // the trailing edge follows 1 - cos, so the indicator grows and then shrinks.
        switch (type) {
            case 0: {
                RectF startBounds = TabIndicatorAnimator3.calculateTabBounds(tabLayout, startTab);
                RectF endBounds = TabIndicatorAnimator3.calculateTabBounds(tabLayout, endTab);
                float leftFraction;
                float rightFraction;
                if (startBounds.left < endBounds.left) {
                    // When moving right at fraction 0.5, the angle is pi/4, so the right edge has
                    // covered about 0.71 of its distance and the left edge only about 0.29.
                    double angle = fraction * 3.141592653589793 / 2.0;
                    leftFraction = (float) (1.0 - Math.cos(angle));
                    rightFraction = (float) Math.sin(angle);
                } else {
                    double angle = fraction * 3.141592653589793 / 2.0;
                    leftFraction = (float) Math.sin(angle);
                    rightFraction = (float) (1.0 - Math.cos(angle));
                }
                indicator.setBounds(InterpolationUtils.interpolate((int) startBounds.left, leftFraction, (int) endBounds.left), indicator.getBounds().top,
                        InterpolationUtils.interpolate((int) startBounds.right, rightFraction, (int) endBounds.right), indicator.getBounds().bottom);
                return;
            }
            default: {
                // Other types fade: below halfway the bounds follow the start tab with alpha
                // remapped from 1 toward 0, and after that they follow the end tab with alpha
                // remapped from 0 toward 1.
                RectF bounds = TabIndicatorAnimator3.calculateTabBounds(tabLayout, fraction < 0.5f ? startTab : endTab);
                float alpha = fraction < 0.5f ? InterpolationUtils.remap(1.0f, 0.0f, 0.0f, 0.5f, fraction) : InterpolationUtils.remap(0.0f, 1.0f, 0.5f, 1.0f, fraction);
                indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
                // Alpha is scaled to the 0 to 255 range and truncated, so 0.5 becomes 127.
                indicator.setAlpha((int) (alpha * 255.0f));
                return;
            }
        }
    }
}
