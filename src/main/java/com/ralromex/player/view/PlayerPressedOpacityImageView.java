/*
 * Image view that dims itself to 30% opacity while a touch is held down and returns to full
 * opacity on release or cancel, unless this is disabled through setPressedOpacityEnable. The event
 * is then passed to the normal touch handling, so clicks still work.
 */
package com.ralromex.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PlayerPressedOpacityImageView extends AppCompatImageView {

  private boolean pressedOpacityEnabled = true;

  public PlayerPressedOpacityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PlayerPressedOpacityImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {

    if (pressedOpacityEnabled) {
      // Move events and any other action codes leave the alpha as it is.
      switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        setAlpha(0.3f);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        setAlpha(1.0f);
        break;
      }
    }

    return super.onTouchEvent(ev);
  }

  /**
   * Turning this off during a press leaves the dimmed alpha in place, since nothing else resets
   * it.
   */
  public void setPressedOpacityEnable(boolean enable) {
    this.pressedOpacityEnabled = enable;
  }
}
