/*
 * A LinearLayout that holds tab views for a TabLayout and draws that layout's selected-tab
 * indicator drawable behind them. Horizontal indicator bounds are set either directly by
 * moveIndicatorTo or through a ValueAnimator whose IndicatorUpdateListener is built over two tab
 * views; updateIndicator writes bounds for a given fraction, and draw fixes the vertical extent
 * from b.B. The index in b.a records where the indicator is heading, and onLayout uses it to snap
 * into place or retarget a running animation. Left and right bounds of -1 mark an indicator with
 * no position.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_MODE = 0;
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // LinearLayout skips draw by default, and draw is where the indicator is painted.
        setWillNotDraw(false);
    }

    public final void moveIndicatorTo(int i) {
        TabLayout b = this.tabLayout;
        // Moves directly only when b.r0 is 0 or the indicator has no position (left and right both
        // -1, as updateIndicator sets them); otherwise the bounds are left alone.
        if (b.r0 == 0 || (b.getTabSelectedIndicator().getBounds().left == -1 && b.getTabSelectedIndicator().getBounds().right == -1)) {
            View childAt = getChildAt(i);
            Drawable tabSelectedIndicator = b.o;
            RectF rectF = TabIndicatorHelper.calculateTabBounds(b, childAt);
            Rect bounds = tabSelectedIndicator.getBounds();
            // Only left and right change here; top and bottom are recomputed in draw.
            tabSelectedIndicator.setBounds((int) rectF.left, bounds.top, (int) rectF.right, bounds.bottom);
            b.a = i;
        }
    }

    public final void setIndicatorBottom(int i) {
        TabLayout b = this.tabLayout;
        Rect bounds = b.o.getBounds();
        // Top becomes 0 and bottom i, then layout is requested.
        b.o.setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }

    public final void updateIndicator(View view, View view1, float f) {
        TabLayout b = this.tabLayout;
        // A missing or zero-width tab gives no position: left and right become -1, so the width is
        // 0 and draw skips the indicator.
        if (view == null || view.getWidth() <= 0) {
            Rect bounds = b.o.getBounds();
            b.o.setBounds(-1, bounds.top, -1, b.o.getBounds().bottom);
        } else {
            b.I.updateIndicatorBounds(b, view, view1, f, b.o);
        }
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        // Redraws on the next animation frame so each animator step is shown.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int i, int i2, boolean z) {
        TabLayout b = this.tabLayout;
        // Nothing happens when the indicator already targets i.
        if (b.a != i) {
            boolean z2 = false;
            View childAt = getChildAt(b.getSelectedTabPosition());
            View childAt2 = getChildAt(i);
            // With no child at i, the indicator snaps to the currently selected tab instead of
            // animating.
            if (childAt2 == null) {
                moveIndicatorTo(b.getSelectedTabPosition());
                return;
            }
            b.a = i;
            IndicatorUpdateListener listener = new IndicatorUpdateListener(this, childAt, childAt2);
            // z true creates and starts a new 0-to-1 animator lasting i2 milliseconds; z false
            // only swaps the listener on the existing animator, so indicatorAnimator must already
            // exist, as in onLayout, which calls this only while it runs.
            if (z) {
                z2 = true;
            }
            if (!z2) {
                this.indicatorAnimator.removeAllUpdateListeners();
                this.indicatorAnimator.addUpdateListener(listener);
                return;
            }
            ValueAnimator valueAnimator = new ValueAnimator();
            this.indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator(b.J);
            valueAnimator.setDuration(i2);
            valueAnimator.setFloatValues(0.0F, 1.0F);
            valueAnimator.addUpdateListener(listener);
            valueAnimator.start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout b = this.tabLayout;
        // A negative bounds height falls back to the intrinsic height; from here height ends up as
        // the bottom edge. Example with a 48 px strip and 4 px indicator: b.B 0 gives 44 to 48, 1
        // gives 22 to 26, 2 gives 0 to 4, 3 spans 0 to 48, other values collapse to 0.
        int height = b.o.getBounds().height();
        if (height < 0) {
            height = b.o.getIntrinsicHeight();
        }
        int i = b.B;
        int top;
        if (i == 0) {
            top = getHeight() - height;
            height = getHeight();
        } else if (i == 1) {
            top = (getHeight() - height) / 2;
            height = (getHeight() + height) / 2;
        } else {
            top = 0;
            if (i != 2) {
                if (i != 3) {
                    height = 0;
                } else {
                    height = getHeight();
                }
            }
        }
        // Drawn only with positive width, so an unset (-1, -1) indicator is skipped; super.draw
        // afterwards paints the tabs over it.
        if (b.o.getBounds().width() > 0) {
            Rect bounds = b.o.getBounds();
            b.o.setBounds(bounds.left, top, bounds.right, height);
            b.o.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout b = this.tabLayout;
        // With no running animation, b.a is taken from the selected tab if still -1 and the
        // indicator snaps there; otherwise the running animation is retargeted to the selected tab
        // without a new animator, and the -1 duration goes unused on that path.
        if (valueAnimator == null || !this.indicatorAnimator.isRunning()) {
            if (b.a == -1) {
                b.a = b.getSelectedTabPosition();
            }
            moveIndicatorTo(b.a);
            return;
        }
        animateIndicatorTo(b.getSelectedTabPosition(), -1, false);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // 1073741824 is MeasureSpec.EXACTLY; equal tab widths apply only with a fixed width and
        // when b.z is 1 or b.C is 2.
        if (View.MeasureSpec.getMode(i) == 1073741824) {
            TabLayout b = this.tabLayout;
            if (b.z == 1 || b.C == 2) {
                int childCount = getChildCount();
                // Measure again unless every child already has the widest child's width
                boolean remeasure = true;
                int i4 = 0;
                // Only visible children (visibility 0) count toward the widest width, while
                // childCount includes every child.
                for (int i5 = 0; i5 < childCount; i5++) {
                    View childAt = getChildAt(i5);
                    if (childAt.getVisibility() == 0) {
                        i4 = Math.max(i4, childAt.getMeasuredWidth());
                    }
                }
                if (i4 > 0) {
                    int dpToPx = (int) ViewUtils.dpToPx(getContext(), 16);
                    // Example: four tabs, widest 80 px, 16 dp = 32 px: 320 must be at most
                    // measured width minus 64, so a 400 px strip gets four 80 px tabs with weight
                    // 0.
                    if (i4 * childCount <= getMeasuredWidth() - (dpToPx * 2)) {
                        remeasure = false;
                        for (int i6 = 0; i6 < childCount; i6++) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i6).getLayoutParams();
                            if (layoutParams.width != i4 || layoutParams.weight != 0.0F) {
                                layoutParams.width = i4;
                                layoutParams.weight = 0.0F;
                                remeasure = true;
                            }
                        }
                    } else {
                        // When they don't fit, b.z is reset to 0 and b.o(false) is called;
                        // remeasure stays true, so the strip is measured again.
                        b.z = 0;
                        b.o(false);
                    }
                    if (remeasure) {
                        super.onMeasure(i, i2);
                    }
                }
            }
        }
    }
}
