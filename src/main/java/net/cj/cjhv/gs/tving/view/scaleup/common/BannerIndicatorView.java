package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The dots under a looping banner: one image per banner, the current one drawn selected. */
public class BannerIndicatorView extends LinearLayout {
    private int normalResId;
    private int selectedResId;

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Makes {@code count} dots drawn with {@code normalResId}, or {@code selectedResId} for the current one. */
    public void setup(int count, int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(normalResId);
            addView(dot, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Selects the dot of a pager position; a looping pager's positions wrap around the dots. */
    public void selectIndex(int position) {
        int count = getChildCount();
        if (count == 0) return;
        int selected = ((position % count) + count) % count;
        for (int i = 0; i < count; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == selected ? selectedResId : normalResId);
        }
    }
}
