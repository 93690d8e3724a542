/*
 * Row of ImageView indicators: setup rebuilds the items, all drawn with the normal resource, and
 * setCurrent moves the selected resource onto one item.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IndicatorView extends LinearLayout {
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private int itemMargin;
    private int normalResId;
    private int selectedResId;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    private void setLayoutParams(ImageView view) {
        // Only the side margins are set, so neighbouring items sit 2 * itemMargin apart; with
        // itemMargin 4 the gap is 8 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.leftMargin = itemMargin;
        layoutParams.rightMargin = itemMargin;
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
    }

    /** Makes {@code count} items drawn with {@code normalResId}, the current one with {@code selectedResId}. */
    public void setup(int count, int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        // A size of zero is treated as unset and becomes WRAP_CONTENT, so the drawable's own size
        // is used.
        if (itemWidth == 0) itemWidth = LayoutParams.WRAP_CONTENT;
        if (itemHeight == 0) itemHeight = LayoutParams.WRAP_CONTENT;
        // Clearing first makes repeated calls replace the items instead of appending to them; no
        // item is selected until setCurrent is called.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(context);
            view.setImageResource(normalResId);
            setLayoutParams(view);
            addView(view);
        }
    }

    /** Draws the item at {@code position} selected and the others normal. */
    public void setCurrent(int position) {
        // A position outside 0..count-1 matches no child and leaves every item normal, for example
        // setCurrent(-1).
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedResId : normalResId);
        }
    }
}
