/*
 * A bottom-toolbar variant that holds a next-episode button inside a container view. It inflates
 * its layout, hands its clickable children to the base toolbar, and exposes sizing, padding and
 * enable calls to the surrounding player. applyViewMode switches the button between a large
 * full-view style and a compact style by changing padding, text size, start icon and the
 * container's right and bottom margins. onViewModeChanged is empty, so the style changes only when
 * a caller invokes applyViewMode directly.
 */
package com.ralromex.player.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;


import com.ralromex.player.data.PlayerData;

import com.ralromex.player.TvingPlayerLayout;

import com.ralromex.player.util.Util;

import com.ralromex.player_library.R;

public class PlayerToolbarBottomNext extends PlayerToolbar {
    /**
     * The button inside next0. applyViewMode restyles it and setNextButtonEnabled toggles it.
     */
    private final AppCompatButton next1;
    /**
     * The container around next1. Its margins position the button and setContentPadding sets its
     * padding.
     */
    private final View next0;

    public PlayerToolbarBottomNext(Context context) {
        this(context, null);
    }

    public PlayerToolbarBottomNext(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.player_toolbar_bottom_next, this);
        
        next0 = findViewById(R.id.next_layout);
        next1 = findViewById(R.id.btn_next);

        // Runs after the inflate so the clickable children already exist when the base class wires
        // them.
        setClickListener2Clickables(this);
    }

    @Override
    public void bind(TvingPlayerLayout controller) {
        super.bind(controller);
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
    }

    public void applyViewMode(PlayerData.UI_TYPE uiType) {
        // Both views come from findViewById and are null if the layout lacks them, so returning
        // early avoids a null dereference below.
        if (next0 == null || next1 == null) return;
        // The cast assumes next0's parent supplies margin-capable layout params. Otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams nextButtonPrimaryValues = (ViewGroup.MarginLayoutParams) next0.getLayoutParams();
        ViewGroup.LayoutParams nextButtonValues = next1.getLayoutParams();
        // Any other value, including null, takes the compact branch. Full view uses 20dp
        // horizontal and 12dp vertical padding, 15dp text, and a 44dp right and 96dp bottom
        // margin. Compact uses 12/7dp padding, 12dp text and 16/42dp margins.
        if (uiType == PlayerData.UI_TYPE.FULLVIEW) {
            next1.setPadding((int)Util.convertDip2Pixel(getContext(), 20), (int) Util.convertDip2Pixel(getContext(), 12), (int) Util.convertDip2Pixel(getContext(), 20), (int)Util.convertDip2Pixel(getContext(), 12));
            next1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            next1.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_next_full), null,null,null);
            nextButtonPrimaryValues.rightMargin = (int) Util.convertDip2Pixel(getContext(), 44);
            nextButtonPrimaryValues.bottomMargin = (int) Util.convertDip2Pixel(getContext(), 96);
        } else {
            next1.setPadding((int) Util.convertDip2Pixel(getContext(), 12), (int) Util.convertDip2Pixel(getContext(), 7), (int)Util.convertDip2Pixel(getContext(), 12), (int) Util.convertDip2Pixel(getContext(), 7));
            next1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            next1.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_next_small), null,null,null);
            nextButtonPrimaryValues.rightMargin = (int) Util.convertDip2Pixel(getContext(), 16);
            nextButtonPrimaryValues.bottomMargin = (int) Util.convertDip2Pixel(getContext(), 42);
        }
        // Setting the params back requests a new layout pass so the changed margins take effect.
        // nextButtonValues is reapplied unchanged.
        next1.setLayoutParams(nextButtonValues);
        next0.setLayoutParams(nextButtonPrimaryValues);
    }

    public void setContentPadding(int contentPadding, int captionPadding) {
        if (next0 != null) {
            // Bottom padding is always zero, and the caption padding goes only on top.
            next0.setPadding(contentPadding, captionPadding, contentPadding, 0);
        }
    }

    public void setNextButtonEnabled(boolean enabled) {
        if (next1 != null) {
            next1.setEnabled(enabled);
        }
    }
}
