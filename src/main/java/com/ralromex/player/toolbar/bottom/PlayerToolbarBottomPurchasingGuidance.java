/*
 * A bottom toolbar shown while guiding the user to buy paid content. It inflates its layout, hands
 * clicks to the base toolbar and applies control padding. The factory builds it through
 * createPurchasingGuidance, which binds it to the player layout before returning it.
 */
package com.ralromex.player.toolbar.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralromex.logger.TvingLog;

import com.ralromex.player_library.R;

/**
 * 유료 콘텐츠 구매 가이드시 나타나는 toolbar
 */
public class PlayerToolbarBottomPurchasingGuidance extends PlayerToolbarBottom {
    private final View paddedView;

    public PlayerToolbarBottomPurchasingGuidance(Context context) {
        this(context, null);

        TvingLog.d("PlayerToolbarBottomPurchasingGuidance()");
    }

    public PlayerToolbarBottomPurchasingGuidance(Context context, AttributeSet attrs) {
        super(context, attrs);

        TvingLog.d("PlayerToolbarBottomPurchasingGuidance()");

        View.inflate(context, R.layout.player_toolbar_bottom_purchasing_guidance, this);

        // 컨트롤 폼
        paddedView = findViewById(R.id.control_layout);

        setClickListener2Clickables(this);
    }

    @Override
    public void setControlPadding(int padding, int captionBottomPadding) {
        // The first value goes on the left and the caption value on the right, with top and bottom
        // zeroed. A layout without control_layout makes this a no-op.
        if (paddedView != null) {
            paddedView.setPadding(padding, 0, captionBottomPadding, 0);
        }
    }
}
