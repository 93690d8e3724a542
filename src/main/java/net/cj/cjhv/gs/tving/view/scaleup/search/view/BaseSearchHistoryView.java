package net.cj.cjhv.gs.tving.view.scaleup.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A search screen's panel of keywords, laid out again when the screen's layout mode changes. */
public abstract class BaseSearchHistoryView extends FrameLayout {
    public BaseSearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the keyword list out again for the main or the detail layout. */
    public abstract void resetAdapter(boolean isMain);
}
