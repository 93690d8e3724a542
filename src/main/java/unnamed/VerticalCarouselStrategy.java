package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselStrategy;

/**
 * Carousel geometry along the vertical axis: children are placed by top and bottom and shifted
 * with offsetTopAndBottom.
 */
public final class VerticalCarouselStrategy extends CarouselStrategy {
    public final CarouselLayoutManager layoutManager;

    public VerticalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getMaxScroll() {
        return 0;
    }

    @Override
    public final int getMinScroll() {
        return 0;
    }

    @Override
    public final float getVerticalMargins(RecyclerView.LayoutParams layoutParams) {
        return (float) (layoutParams.topMargin + layoutParams.bottomMargin);
    }

    @Override
    public final RectF createBounds(float screenHeight, float width, float itemSize, float crossItemSize) {
        // The bounds span the full width and are inset by itemSize at top and bottom. For example,
        // screenHeight 800 and itemSize 100 give top 100 and bottom 700.
        return new RectF(0.0f, itemSize, width, screenHeight - itemSize);
    }

    @Override
    public final int getMinItemSize() {
        return this.layoutManager.o;
    }

    @Override
    public final int getMaxItemSize() {
        return this.layoutManager.o;
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getEndPadding() {
        androidx.recyclerview.widget.n manager = this.layoutManager;
        return manager.n_2 - manager.getPaddingRight();
    }

    @Override
    public final void offsetChild(View view, Rect rect, float startOffset, float width) {
        // Moves the view so that its top (rect.top + startOffset) lands on width. For example,
        // width 300, rect.top 50 and startOffset 20 shift it by 230. The int cast truncates toward
        // zero.
        view.offsetTopAndBottom((int) (width - ((float) (rect.top + startOffset))));
    }

    @Override
    public final void layoutChild(View view, int top, int bottom) {
        int paddingLeft = this.layoutManager.getPaddingLeft();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The child starts at the left padding. Its right edge adds both horizontal margins to
        // that padding, and top and bottom come from the caller unchanged.
        androidx.recyclerview.widget.n.Y(view, paddingLeft, top, androidx.recyclerview.widget.n.N(view) + layoutParams.leftMargin + layoutParams.rightMargin + paddingLeft, bottom);
    }

    @Override
    public final void clipBounds(RectF currentRect, RectF leftRect, RectF rightRect) {
        // When leftRect lies wholly above rightRect, the bottom is floored and pulled up one more
        // pixel so the edges never share a pixel (10.4 becomes 9.0). The top is clamped so the
        // rect cannot invert.
        if (leftRect.bottom <= rightRect.top) {
            currentRect.bottom = ((float) Math.floor((double) currentRect.bottom)) - 1.0f;
            currentRect.top = Math.min(currentRect.top, currentRect.bottom);
        }
        if (leftRect.top >= rightRect.bottom) {
            // This is the mirror case: a top of 3.2 becomes 5.0, and the bottom is raised if
            // needed so the height stays at least zero.
            currentRect.top = ((float) Math.ceil((double) currentRect.top)) + 1.0f;
            currentRect.bottom = Math.max(currentRect.top, currentRect.bottom);
        }
    }

    @Override
    public final void adjustForOverlap(RectF rect, RectF offsetRect, RectF boundsRect) {
        float offsetTop = offsetRect.top;
        float boundsTop = boundsRect.top;
        // This only applies when offsetRect straddles boundsRect.top. In that case rect and
        // boundsRect move down by the overlap.
        if (offsetTop < boundsTop && offsetRect.bottom > boundsTop) {
            float topOverlap = boundsTop - offsetTop;
            rect.top += topOverlap;
            boundsRect.top += topOverlap;
        }
        float offsetBottom = offsetRect.bottom;
        float boundsBottom = boundsRect.bottom;
        if (offsetBottom > boundsBottom && offsetRect.top < boundsBottom) {
            float bottomOverlap = offsetBottom - boundsBottom;
            // The bottom shrinks by the overlap but never above the top, so the height cannot go
            // negative.
            rect.bottom = Math.max(rect.bottom - bottomOverlap, rect.top);
            offsetRect.bottom = Math.max(offsetRect.bottom - bottomOverlap, offsetRect.top);
        }
    }
}
