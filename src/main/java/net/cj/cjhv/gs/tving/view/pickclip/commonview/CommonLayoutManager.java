/*
 * A grid layout manager whose scrolling can be switched off at run time: both scroll checks report
 * false while the flag is cleared, and otherwise defer to the grid's own orientation. The
 * context-only constructor gives a single span.
 */
package net.cj.cjhv.gs.tving.view.pickclip.commonview;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.AttributeSet;

public class CommonLayoutManager extends GridLayoutManager
{
    /**
     * Starts true, so scrolling follows the orientation until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public CommonLayoutManager(Context context) {
        super(context, 1);
    }

    public CommonLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CommonLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CommonLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // CommonLayoutManager setScrollEnabled
    // scroll을 enable/disable 한다.
    public void setScrollEnabled(boolean flag)
    {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling never adds a scroll direction the orientation lacks.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
