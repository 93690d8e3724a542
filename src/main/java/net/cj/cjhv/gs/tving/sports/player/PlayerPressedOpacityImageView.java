/*
 * Dims the image to 30% opacity while a finger is down and restores full opacity on release or
 * cancel, unless the effect is switched off. Touch handling itself is always passed on to the
 * superclass.
 */
package net.cj.cjhv.gs.tving.sports.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PlayerPressedOpacityImageView extends AppCompatImageView {
    private boolean pressedOpacityEnabled = true;

    public PlayerPressedOpacityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPressedOpacityImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pressedOpacityEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.3f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAlpha(1.0f);
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * If the effect is turned off during a press, the later ACTION_UP is ignored, so the view
     * stays at 0.3 alpha until something else resets it.
     */
    public void setPressedOpacityEnable(boolean enabled) {
        pressedOpacityEnabled = enabled;
    }
}
