/*
 * Supplies horizontal-axis geometry to a Material CarouselLayoutManager: start and end spacing,
 * usable height, item margins, child layout and offsets, and the building, extending and clipping
 * of mask rectangles. Every value is read from the layout manager passed in, so results follow its
 * current padding and state. Horizontal margins count toward item size, and children are stacked
 * from the top padding. The RectF methods change their first two arguments in place instead of
 * returning new rectangles.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselStrategy extends CarouselAxisHelper {
    public final CarouselLayoutManager layoutManager;

    public HorizontalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void extendBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        // When the second rect lies wholly left of the third, the first rect's right edge snaps to
        // one below its floor, and its left edge is kept no greater. For example, right 10.4
        // becomes 9.0.
        if (rectF2.right <= rectF3.left) {
            float floor = ((float) Math.floor((double) rectF.right)) - 1.0f;
            rectF.right = floor;
            rectF.left = Math.min(rectF.left, floor);
        }
        // Mirror case for a second rect wholly to the right: left 3.2 becomes ceil 4 plus 1 = 5,
        // and right is raised to at least 5.
        if (rectF2.left >= rectF3.right) {
            float ceil = ((float) Math.ceil((double) rectF.left)) + 1.0f;
            rectF.left = ceil;
            rectF.right = Math.max(ceil, rectF.right);
        }
    }

    @Override
    public final int getEndPadding() {
        return 0;
    }

    @Override
    public final int getStartPadding() {
        // The manager's n_2 spacing goes on the start side only when d1() is true.
        // getTrailingSpace takes the opposite branch, so exactly one side gets it.
        return this.layoutManager.d1() ? this.layoutManager.n_2 : 0;
    }

    @Override
    public final int getLeadingSpace() {
        return this.layoutManager.n_2;
    }

    @Override
    public final int getTrailingSpace() {
        return this.layoutManager.d1() ? 0 : this.layoutManager.n_2;
    }

    @Override
    public final void clipToBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        // If the second rect straddles the third's left edge, both rects' left edges move right by
        // the overlap. For example, left 5 against an edge at 8 shifts both by 3.
        if (rectF2.left < rectF3.left && rectF2.right > rectF3.left) {
            float f3 = rectF3.left - rectF2.left;
            rectF.left += f3;
            rectF2.left += f3;
        }
        // Straddling the right edge pulls both right edges in by the overlap, but never below each
        // rect's own left edge, so widths cannot go negative.
        if (rectF2.right > rectF3.right && rectF2.left < rectF3.right) {
            float f4 = rectF2.right - rectF3.right;
            rectF.right = Math.max(rectF.right - f4, rectF.left);
            rectF2.right = Math.max(rectF2.right - f4, rectF2.left);
        }
    }

    @Override
    public final int getAvailableHeight() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Subtracts the bottom padding from the manager's o value.
        return carouselLayoutManager.o - carouselLayoutManager.getPaddingBottom();
    }

    @Override
    public final int getTopPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final float getItemMargin(RecyclerView.LayoutParams layoutParams) {
        return (float) (layoutParams.rightMargin + layoutParams.leftMargin);
    }

    @Override
    public final void layoutItem(View view, int i3, int i4) {
        int paddingTop = this.layoutManager.getPaddingTop();
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The child spans from i3 to i4 horizontally and starts at the top padding. Its bottom
        // adds the vertical margins and the top padding to the value returned by n.M.
        androidx.recyclerview.widget.n.Y(view, i3, paddingTop, i4, androidx.recyclerview.widget.n.M(view) + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + paddingTop);
    }

    @Override
    public final RectF createBounds(float f3, float f4, float f5, float f6) {
        // The rect is inset by f6 on both horizontal sides and spans 0 to f3 vertically. For
        // example, f4 = 100, f6 = 10, f3 = 50 gives (10, 0, 90, 50).
        return new RectF(f6, 0.0f, f4 - f6, f3);
    }

    @Override
    public final void offsetChild(View view, Rect rect, float f3, float f4) {
        // Shifts the child so that rect.left plus f3 lands at f4. For example, left 20, f3 5 and
        // f4 40 move it by 15; the fraction is truncated toward zero.
        view.offsetLeftAndRight((int) (f4 - (((float) rect.left) + f3)));
    }
}
