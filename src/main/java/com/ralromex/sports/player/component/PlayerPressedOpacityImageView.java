/*
 * An image view that drops to 30% opacity while pressed and goes back to full opacity when the
 * touch ends or is cancelled. All three constructors turn the effect on, and
 * setPressedOpacityEnable switches it on or off.
 */
package com.ralromex.sports.player.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PlayerPressedOpacityImageView extends AppCompatImageView {
    public boolean pressedOpacityEnabled;

    public PlayerPressedOpacityImageView(Context context) {
        super(context);
        this.pressedOpacityEnabled = true;
    }

    public PlayerPressedOpacityImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pressedOpacityEnabled = true;
    }

    public PlayerPressedOpacityImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.pressedOpacityEnabled = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.pressedOpacityEnabled) {
            // 0 = ACTION_DOWN dims the image, 1 = ACTION_UP and 3 = ACTION_CANCEL restore it
            int action = motionEvent.getAction();
            // Moves and any other actions leave the alpha unchanged, so a finger sliding off the
            // view keeps it dimmed until an up or cancel arrives.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    setAlpha(1.0f);
                }
            } else {
                setAlpha(0.3f);
            }
        }
        // The event always reaches the superclass, so click and other touch handling run whether
        // or not the dimming applies.
        return super.onTouchEvent(motionEvent);
    }

    public void setPressedOpacityEnable(boolean enabled) {
        this.pressedOpacityEnabled = enabled;
    }
}
