/*
 * Edge-specific geometry for a side sheet driven by SideSheetBehavior. Each method switches on
 * side and computes offsets, margins, progress, or fling and hide decisions from the behavior's
 * fields o, m, l, n and k and the view's current edges. The fields are read on every call, so
 * results follow any change to them without rebuilding this object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/* side 0 works on the left edge, any other value on the right edge */
public final class SideSheetDragCallback extends ButtonHelper {
    public final SideSheetBehavior behavior;
    public final int side;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (this.side) {
            case 0:
                // Left edge: n plus o, clamped so it is never negative.
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Right edge: m minus l minus o, clamped at zero; for example, m 1000, l 300 and o
                // 16 give 684.
                return Math.max(0, (sideSheetBehavior.m - sideSheetBehavior.l) - sideSheetBehavior.o);
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                // On the right edge the collapsed offset is the same value as the max offset.
                return getMaxOffset();
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.side) {
            case 0:
                // Example: l 300 and o 16 give -316.
                return (-this.behavior.l) - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final void setInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.side) {
            case 0:
                // Applied only while i does not exceed m; otherwise the margin keeps its old
                // value.
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = i2;
                    break;
                }
                break;
            default:
                int i3 = this.behavior.m;
                if (i <= i3) {
                    // Example: m 1000 and i 900 give a right margin of 100.
                    marginLayoutParams.rightMargin = i3 - i;
                    break;
                }
                break;
        }
    }

    @Override
    public final void setOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = i;
                break;
            default:
                marginLayoutParams.rightMargin = i;
                break;
        }
    }

    @Override
    public final int getInnerEdge(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final float getProgress(int i) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                float minOffset = getMinOffset();
                // Linear position between the min and max offsets. With l 300, o 16 and n 0 the
                // range is -316 to 16, so i -150 gives 0.5. If max equals min, the float division
                // yields infinity or NaN rather than throwing.
                return (i - minOffset) / (getMaxOffset() - minOffset);
            default:
                float f = sideSheetBehavior.m;
                // Measured from m down to the max offset; with m 1000 and max 684, i 842 gives
                // 0.5.
                return (f - i) / (f - getMaxOffset());
        }
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final boolean isFastFling(float f, float f2) {
        switch (this.side) {
            case 0:
                // A fling counts only when the horizontal velocity f outweighs the vertical f2 and
                // exceeds 500 in magnitude; both sides use the same test.
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
        }
    }

    @Override
    public final int getSwipeDirection() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isPastThreshold(View view, float f) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                // Projects the edge forward by k times the velocity and compares the magnitude
                // with 0.5.
                return Math.abs(view.getLeft() + (sideSheetBehavior.k * f)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (sideSheetBehavior.k * f)) > 0.5f;
        }
    }

    @Override
    public final boolean isSwipingOutward(float f) {
        switch (this.side) {
            case 0:
                // The outward sign flips with the edge: positive on the left, negative on the
                // right.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean shouldHide(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                // Hides once the sheet's right edge lies left of half the offset range; with max
                // 16 and min -316 that point is 166.
                return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default:
                // Hides once the left edge passes the midpoint of the max offset and m; with 684
                // and 1000 that is 842, using integer division.
                return view.getLeft() > (getMaxOffset() + sideSheetBehavior.m) / 2;
        }
    }
}
