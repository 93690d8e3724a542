/*
 * Wraps another TvingUiHelper. On a typeface callback, it first applies the typeface to the stored
 * TextPaint through textAppearance using the stored context, then forwards the typeface to the
 * delegate. The status bar callback is forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends TvingUiHelper {
   public final TvingUiHelper delegate;
   public final TextAppearanceHelper textAppearance;
   public final Context context;
   public final TextPaint textPaint;

   public FontCallbackWrapper(TextAppearanceHelper textAppearance, Context context, TextPaint textPaint, TvingUiHelper delegate) {
      this.textAppearance = textAppearance;
      this.context = context;
      this.textPaint = textPaint;
      this.delegate = delegate;
   }

   @Override
   public final void applyStatusBarStyle(int reason) {
      this.delegate.applyStatusBarStyle(reason);
   }

   @Override
   public final void applyTypefaceStyle(Typeface typeface, boolean synchronous) {
      // Applying before forwarding means the paint already carries the new typeface when the
      // delegate's handler runs.
      this.textAppearance.applyTypeface(this.context, this.textPaint, typeface);
      this.delegate.applyTypefaceStyle(typeface, synchronous);
   }
}
