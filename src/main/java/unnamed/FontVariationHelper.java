/*
 * Holds a shared paint slot and a 30-entry LRU cache, and reapplies font variation settings on a
 * text view.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

public abstract class FontVariationHelper {
    public static Paint fontPaint;
    public static final androidx.collection.LruCache paintCache = new androidx.collection.LruCache(30);

    public static void setVariationSettings(TextView textView, String str) {
        // When the new settings equal the current ones, clearing them first keeps the view from
        // treating the next call as a no-op, so they are applied again.
        if (Objects.equals(textView.getFontVariationSettings(), str)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(str);
    }
}
