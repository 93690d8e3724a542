/*
 * A CommonLayoutManager with no added behaviour, so it keeps the switchable scrolling. The
 * context-only constructor gives a one-span grid, and the attribute constructor reads its settings
 * from XML.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.util.AttributeSet;

import net.cj.cjhv.gs.tving.view.pickclip.commonview.CommonLayoutManager;

/**
 * Custom LayoutManager
 */
public class PickClipLayoutManager extends CommonLayoutManager
{
    public PickClipLayoutManager(Context context) {
        super(context, 1);
    }

    public PickClipLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public PickClipLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
