package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

/**
 * Applies font variation settings to a given {@link TextView} via its paint, adjusting the weight
 * axis by the configuration's font weight adjustment and caching the resulting {@link Typeface}.
 */
public final class FontVariationApplier {
  /** Base {@link Typeface} the settings are applied on. */
  public Typeface originalTypeface;
  /** The {@link Typeface} produced the last time settings were applied. */
  public Typeface appliedTypeface;
  /** The settings last applied, in {@link String} form. */
  public String appliedSettings;
  /** The {@link TextView} we are applying font variation settings to. */
  public final TextView textView;
  /** Receives the {@link Typeface} produced by the applied settings. */
  public final ValueConsumer listener;

  public FontVariationApplier(TextView textView, ValueConsumer listener) {
    this.textView = textView;
    this.listener = listener;
  }

  /**
   * Apply the given {@link String} as a font variation settings string.
   *
   * @return true if the settings were successfully applied and the resulting typeface was delivered.
   */
  public final boolean applyFontVariationSettings(String variationSettings) {
    Typeface newTypeface = originalTypeface;
    Paint appliedPaint = textView.getPaint();
    // When the paint typeface was replaced outside this class, the replacement is used as the base
    // instead of originalTypeface.
    if (appliedTypeface != appliedPaint.getTypeface()) {
      Log.w(
          "FontVarSettings",
          "getPaint().getTypeface() changed unexpectedly. App code should not modify the result"
              + " of getPaint().");
      newTypeface = appliedPaint.getTypeface();
    }
    String settings = variationSettings;
    // The weight adjustment is read only on API 31 and later; Integer.MAX_VALUE means undefined
    // and is treated as 0.
    int weightOffset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? textView.getContext().getResources().getConfiguration().fontWeightAdjustment : 0;
    if (weightOffset == Integer.MAX_VALUE) {
      weightOffset = 0;
    }
    // The key includes base typeface, settings and offset, so changing any one of them avoids a
    // stale cached typeface.
    TypefaceCacheKey cacheKey = new TypefaceCacheKey(newTypeface, settings, weightOffset);
    androidx.collection.LruCache paintCache = FontVariationHelper.paintCache;
    Typeface cachedFontVariationTypeface = (Typeface) paintCache.get(cacheKey);
    if (cachedFontVariationTypeface == null) {
      // A single shared Paint is reused to build typefaces; this is not synchronized.
      Paint paint = FontVariationHelper.fontPaint;
      if (paint == null) {
        paint = new Paint();
        FontVariationHelper.fontPaint = paint;
      }
      // With no offset the settings pass through unchanged.
      if (weightOffset != 0) {
        FontVariationAxis[] axes;
        if (TextUtils.isEmpty(settings)) {
          axes = new FontVariationAxis[0];
        } else {
          axes = FontVariationAxis.fromFontVariationSettings(settings);
        }
        // Unparseable settings are applied unchanged.
        if (axes != null) {
          boolean hasWgtAxis = false;
          for (int i = 0; i < axes.length; i++) {
            FontVariationAxis axis = axes[i];
            if ("wght".equals(axis.getTag())) {
              // For example wght 700 with offset 300 gives 1000; results are clamped to the range
              // 1 to 1000.
              float newValue = axis.getStyleValue() + weightOffset;
              if (newValue < 1.0f) {
                newValue = 1.0f;
              } else if (newValue > 1000.0f) {
                newValue = 1000.0f;
              }
              axes[i] = new FontVariationAxis("wght", newValue);
              hasWgtAxis = true;
            }
          }
          // Without a wght axis, one is added at 400 plus the offset; for example an offset of
          // -500 clamps to 1.
          if (!hasWgtAxis) {
            FontVariationAxis[] newAxes = new FontVariationAxis[axes.length + 1];
            System.arraycopy(axes, 0, newAxes, 0, axes.length);
            int defaultWeight = 400;
            float newValue = defaultWeight + weightOffset;
            if (newValue < 1.0f) {
              newValue = 1.0f;
            } else if (newValue > 1000.0f) {
              newValue = 1000.0f;
            }
            newAxes[axes.length] = new FontVariationAxis("wght", newValue);
            axes = newAxes;
          }
          settings = FontVariationAxis.toFontVariationSettings(axes);
        }
      }
      // Clearing equal settings first makes the next setFontVariationSettings call take effect
      // against the new typeface.
      if (Objects.equals(paint.getFontVariationSettings(), settings)) {
        paint.setFontVariationSettings(null);
      }
      paint.setTypeface(newTypeface);
      // A false result means the settings were rejected; nothing is cached and the method returns
      // false.
      if (paint.setFontVariationSettings(settings)) {
        newTypeface = paint.getTypeface();
        cachedFontVariationTypeface = newTypeface;
        paintCache.put(cacheKey, cachedFontVariationTypeface);
      } else {
        cachedFontVariationTypeface = null;
      }
    }
    if (cachedFontVariationTypeface == null) {
      return false;
    }
    // State and listener are updated only on success; appliedSettings keeps the unadjusted input.
    appliedTypeface = cachedFontVariationTypeface;
    listener.accept(appliedTypeface);
    appliedSettings = variationSettings;
    return true;
  }
}
