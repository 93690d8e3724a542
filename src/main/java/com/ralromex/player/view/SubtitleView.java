/*
 * Subtitle view that wraps its text with StaticLayout and draws it twice, a black outline pass
 * under a white fill pass, at the vertical spot given by a TextPos. On each draw, the text size is
 * recomputed from the padded width, the size class of viewModel's current cue (tablets use bigger
 * values) and the screen size. When that option is on, the result is also multiplied by the system
 * font scale. setText stores the text and position and asks for a redraw. viewModel must be
 * assigned before the first draw with text, because computeTextSize reads its current cue.
 */
package com.ralromex.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import util.DpUtils;

import com.ralromex.player_library.R;

import subtitle.SubtitleViewModel;

import com.ralromex.player.data.PlayerData;

/**
 * A View that draws a subtitle text set with {@link #setText} with an outline stroke,
 * placed according to a {@link TextPos}.
 * <p>
 * For debugging, a grid can be drawn over the view ({@link #gridVisible}).
 */
public class SubtitleView extends View {

  private static final int HIGHLIGHT_COLOR = Color.argb(160, 200, 0, 0);
  private static final int GRID_COLOR = Color.argb(80, 200, 200, 200);

  SubtitleViewModel viewModel;

  // 기기별 사이즈
  private final int sizeSmall;
  private final int sizeMedium;
  private final int sizeLarge;

  private final int sizeSmallTablet;
  private final int sizeMediumTablet;
  private final int sizeLargeTablet;

  // Paint strokeWidth
  private float strokeWidth;

  /**
   * Holds the last computed size and is overwritten on every draw.
   */
  private float textSize;

  private boolean fontScaleDependent = false;
  /**
   * Stays 1.0 unless setFontScaleDependent(true) reads the system font scale. The value is read
   * once at that call, not again when the setting changes.
   */
  private float fontScale = 1.0f;

  /**
   * A debugging option to show a grid over the back screen
   */
  public boolean gridVisible = false;

  private int textColor;
  private int strokeColor;

  private PlayerData playerData;

  /**
   * Text position made of:
   * <ul>
   * <li>the horizontal text alignment (ta),
   * <li>the vertical position as a fraction of the view height from its top (l),
   * <li>the vertical alignment of the text box at that position (la).
   * </ul>
   */
  public static class TextPos {
    public enum VerticalAlign {
      START, CENTER, END;
    }
    public final Layout.Alignment alignment;
    public final float fraction;
    public final VerticalAlign verticalAlign;

    public TextPos(Layout.Alignment ta, float lv, VerticalAlign la) {
      alignment = ta;
      fraction = lv;
      verticalAlign = la;
    }

    @Override
    public String toString() {
      return "TextPos("+"ta:"+alignment+" l:"+fraction+" la:"+verticalAlign+")";
    }
    public static final VerticalAlign DEFAULT_ALIGN = VerticalAlign.CENTER;
    /**
     * Centered text with CENTER vertical alignment. The box top sits at 0.916 of the space left
     * after subtracting the box height (see dispatchDraw).
     */
    public static final TextPos DEFAULT_POSITION = new TextPos(Layout.Alignment.ALIGN_CENTER, 0.916f, DEFAULT_ALIGN);
  }

  private CharSequence text;
  private StaticLayout textLayout;

  private StaticLayout strokeLayout;

  private TextPos position;
  private final TextPaint fillPaint;
  private final TextPaint strokePaint;

  private final Paint gridPaint;

  public SubtitleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // 기기별 텍스트 사이즈 설정.
    sizeSmall        = 18;
    sizeMedium       = 22;
    sizeLarge        = 26;

    sizeSmallTablet  = 28;
    sizeMediumTablet = 34;
    sizeLargeTablet  = 42;

    fillPaint = new TextPaint();
    fillPaint.setAntiAlias(true);
    fillPaint.setSubpixelText(true);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(Color.WHITE);
    textColor = Color.WHITE;

    Typeface defaultFont = Typeface.DEFAULT;
    fillPaint.setTypeface(Typeface.create(defaultFont, Typeface.NORMAL));

    strokePaint = new TextPaint();
    strokePaint.setStyle(Paint.Style.STROKE);

    // Tablets get a thinner outline, 3 px instead of 6 px, even though their text is larger.
    strokeWidth = (isTablet()) ? 3.0f : 6.0f;
    strokePaint.setStrokeWidth(strokeWidth);

    strokePaint.setAntiAlias(true);
    strokePaint.setSubpixelText(true);
    strokePaint.setColor(Color.BLACK);
    strokeColor = Color.BLACK;

    strokePaint.setTypeface(Typeface.create(defaultFont, Typeface.NORMAL));

    // text position
    position = TextPos.DEFAULT_POSITION;

    gridPaint = new Paint();
  }

  private void updateFontScale() {
    if (fontScaleDependent) {
      // Falls back to 1.0 when the setting cannot be read.
      fontScale = Settings.System.getFloat(getContext().getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
    }
  }

  /**
   * Maps the cue's class to a base size. Any other cue, including null, gets the phone medium size
   * of 22, even on tablets.
   */
  private int getCueTextSize(SubtitleViewModel.Cue cue) {

    int size = 0;

    if (isTablet()) {
      if (cue instanceof SubtitleViewModel.Cue.SmallCue) {
        size = sizeSmallTablet;
      } else if (cue instanceof SubtitleViewModel.Cue.MediumCue) {
        size = sizeMediumTablet;
      } else if (cue instanceof SubtitleViewModel.Cue.LargeCue) {
        size = sizeLargeTablet;
      } else {
        // end
        size = sizeMedium;
      }
    } else {
      if (cue instanceof SubtitleViewModel.Cue.SmallCue) {
        size = sizeSmall;
      } else if (cue instanceof SubtitleViewModel.Cue.MediumCue) {
        size = sizeMedium;
      } else if (cue instanceof SubtitleViewModel.Cue.LargeCue) {
        size = sizeLarge;
      } else {
        // end
        size = sizeMedium;
      }
    }

    return size;
  }

  private void drawGrid(Canvas canvas) {

    // Splits the padded area into steps of 10 out of 100, giving 11 lines each way. The middle
    // line (i = 50) is highlighted.
    int old = 100;

    final int x0 = getPaddingLeft();
    final int y0 = getPaddingTop();
    final int x1 = getWidth() - getPaddingRight();
    final int y1 = getHeight() - getPaddingBottom();

    final int Dx = x1 - x0;
    final int Dy = y1 - y0;

    for (int i = 0; i <= old; i += 10) {

      // Multiplying before dividing keeps integer precision. For example, Dy = 1000 gives lines
      // every 100 pixels.
      int py = y0+Dy*i/old;
      int c = i==old/2? HIGHLIGHT_COLOR:GRID_COLOR;

      gridPaint.setColor(c);
      canvas.drawLine(x0, py, x1, py, gridPaint);

    }

    for (int i = 0; i <= old; i += 10) {
      int px = x0+Dx*i/old;

      int c = i==old/2? HIGHLIGHT_COLOR:GRID_COLOR;
      gridPaint.setColor(c);
      canvas.drawLine(px, y0, px, y1, gridPaint);
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {

    // The grid is drawn before the null-text check, so it shows even when there is no subtitle.
    if (gridVisible) {
      drawGrid(canvas);
    }

    if (text == null) {
      return;
    }

    int height = getHeight();
    int ptRc = getPaddingLeft() ;
    int ptRb = getPaddingTop();

    int pbRc = getWidth() - getPaddingRight();
    int pbRb = height     - getPaddingBottom();

    // text draw
    int th = pbRb - ptRb;
    int tw = pbRc - ptRc;

    // Nothing is drawn when the padding leaves no room for the text.
    if (th <= 0 || tw <= 0) {
      return;
    }

    // Both paints get the computed size on every draw, so any size set by setTextSizeForCue is
    // replaced here.
    this.textSize = computeTextSize(tw) * this.fontScale;

    fillPaint.setTextSize(this.textSize);
    strokePaint.setTextSize(this.textSize);

    // Both layouts use the same text, width and alignment, so the stroke and fill break lines in
    // the same places.
    this.textLayout = new StaticLayout(text, fillPaint, tw, position.alignment, 1.0f, 0.0f, true);
    this.strokeLayout = new StaticLayout(text, strokePaint, tw, position.alignment, 1.0f, 0.0f, true);

    // Height of the wrapped text block, used for vertical alignment.
    final int stroke_h = textLayout.getHeight();

    int v0 = Math.round( ptRb+position.fraction*th );

    // Example with no padding, th = 1000, a block height of 100 and fraction 0.916: START puts the
    // top at 916, CENTER at round(900 * 0.916) = 824, and END at 816.
    switch(position.verticalAlign){
      case START:
        v0 = Math.round( ptRb+position.fraction*th );
        break;
      case CENTER:
        v0 = Math.round( ptRb+(th-stroke_h)*position.fraction );
        break;
      case END:
        v0 = Math.round( ptRb+position.fraction*th-stroke_h );
        break;
    }

    // keep the text box inside the view
    v0 = v0+stroke_h > ptRb+th? (ptRb+th-stroke_h):v0;

    // The canvas moves only vertically. Horizontal placement comes from the layout's alignment
    // within width tw.
    canvas.translate(0, v0);

    // The stroke is drawn first so the fill covers its inner half.
    strokeLayout.draw(canvas);
    textLayout.draw(canvas);
  }

  /**
   * Scales the cue's base size by max over the screen width (or height) and converts the result
   * from dp to pixels. Example: on a 1920x1080 screen with max = 1920 and a medium phone cue, the
   * width variant is 22 dp and the height variant is 22 * 1920 / 1080 ≈ 39.1 dp.
   */
  public int computeTextSize(int max) {

    DisplayMetrics metrics = new DisplayMetrics();
    DpUtils.getMetrics(getContext(), metrics);
    int w = metrics.widthPixels ;
    int h = metrics.heightPixels ;

    float font = 0.0f;

    int r_px = 0;
    int r_py = 0;

    // This throws if viewModel is null. A null cue value gives the medium size.
    font = getCueTextSize(viewModel.getCurrentCue().getValue());

    float FONT_h = getCueTextSize(viewModel.getCurrentCue().getValue()) * (max/(float)h);

    r_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, font * (max/(float)w), getResources().getDisplayMetrics());
    r_py = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FONT_h, getResources().getDisplayMetrics());

    // size scaled to the screen width on wide screens, else to the screen height
    if( DpUtils.isWideScreen(getContext()) ) {

      return r_px;     // 가로
    } else {
      return r_py;     // 세로.
    }
  }

  /**
   * Checks, if the current device is a tablet. Used for text resizing.
   * @return true if it is a tablet, false otherwise
   */
  public boolean isTablet() {
    // Read from a boolean resource, so the result follows the resource qualifiers of the current
    // configuration.
    return getContext().getResources().getBoolean(R.bool.is_tablet);
  }

  /**
   * Set Text
   */
  public void setText(final CharSequence text, TextPos pos) {
    this.text = text;
    // A null position falls back to the default. The text is laid out again on the next draw.
    this.position = pos == null ? TextPos.DEFAULT_POSITION : pos;
    invalidate();
  }

  /**
   * 자막 크기를 변경한다.
   * @param cue
   */
  public void setTextSizeForCue(SubtitleViewModel.Cue cue) {
    // Only the fill paint changes, and dispatchDraw recomputes the size anyway, so this value
    // lasts only until the next draw with text.
    float textSize = getCueTextSize(cue);
    this.fillPaint.setTextSize(textSize);
    this.invalidate();
  }

  public void setFontScaleDependent(boolean fontScaleDependent) {
    this.fontScaleDependent = fontScaleDependent;
    // Turning the option off keeps the last scale read instead of resetting it to 1.0.
    updateFontScale();
  }

  public void setPlayerData(PlayerData playerData) {
    this.playerData = playerData;
  }
}
