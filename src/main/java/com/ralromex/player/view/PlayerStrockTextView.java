/*
 * Text view that can draw an outline under its normal text. Attributes in the layout XML turn the
 * outline on and set its width and color. When it is on, onDraw first paints the text as a stroke
 * in the outline color. It then restores the fill style and the original colors and paints the
 * text again on top.
 */
package com.ralromex.player.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralromex.player_library.R;

public class PlayerStrockTextView extends AppCompatTextView {
  private int strokeColor;
  private boolean strokeEnabled = false;
  private float strokeWidth = 0.0f;

  public PlayerStrockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  public PlayerStrockTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // The defaults are: outline off, width 0, color white. The TypedArray is recycled in finally
    // even if a read throws.
    TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.PlayerStrockTextView);
    try {
      strokeEnabled = ty.getBoolean(R.styleable.PlayerStrockTextView_playerStroke, false);
      strokeWidth = ty.getFloat(R.styleable.PlayerStrockTextView_playerStrokeWidth, 0.0f);
      strokeColor = ty.getColor(R.styleable.PlayerStrockTextView_playerStrokeColor, Color.WHITE);
    } finally {
      ty.recycle();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (strokeEnabled) {
      ColorStateList textColor = getTextColors();
      Paint paint = getPaint();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      paint.setARGB(0x7D, 0x00, 0x00, 0x00);
      // setTextColor changes the color the view draws with, so this pass uses strokeColor. The
      // saved ColorStateList is put back after the pass.
      setTextColor(strokeColor);
      super.onDraw(canvas);
      getPaint().setStyle(Paint.Style.FILL);
      setTextColor(textColor);
    }
    // This runs in both cases: it is the only pass when the outline is off, and the fill drawn
    // over the outline when it is on.
    super.onDraw(canvas);
  }
}
