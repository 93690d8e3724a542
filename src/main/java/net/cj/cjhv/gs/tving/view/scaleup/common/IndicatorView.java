package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of indicator images; each item gets the configured size and equal left and right margins,
 * centered.
 */
public class IndicatorView extends LinearLayout {
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private int itemMargin;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * Item size and margin fields default to 0 unless set elsewhere.
     */
    private void setLayoutParams(ImageView view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.leftMargin = itemMargin;
        layoutParams.rightMargin = itemMargin;
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
    }
}
