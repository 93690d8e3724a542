/*
 * Builds a BoringLayout from the caller's text, paint, widths, alignment, metrics, padding and
 * ellipsizing, fixing the spacing values and enabling fallback line spacing.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

/** Creates a {@link BoringLayout} with fallback line spacing enabled. */
public abstract class BoringLayoutFactory {
  @SuppressWarnings("deprecation")
  public static BoringLayout createBoringLayout(
      CharSequence text,
      TextPaint paint,
      int outerWidth,
      Layout.Alignment align,
      BoringLayout.Metrics metrics,
      boolean includePadding,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    // Multiplier 1 and addition 0 keep the font's own line height; fallback spacing lets lines
    // grow to fit glyphs drawn from fallback fonts.
    return new BoringLayout(
        text,
        paint,
        outerWidth,
        align,
        /* spacingMult= */ 1.0f,
        /* spacingAdd= */ 0f,
        metrics,
        includePadding,
        ellipsize,
        ellipsizedWidth,
        /* useFallbackLineSpacing= */ true);
  }
}
