/*
 * Builds one caption entry from styled text, alignment, sizes and a colour choice, and pairs it
 * with an index.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionLine {
    public static final DefaultStyle DEFAULT_STYLE = new DefaultStyle(6);
    public final CaptionPayload layout;
    public final int index;

    public CaptionLine(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f, int textSize, float f2, int i, boolean z, int i2, int index) {
        // The boolean picks between the given colour i2 and a fixed constant. The remaining
        // position and size slots receive Integer.MIN_VALUE or -3.4028235E38f.
        this.layout = new CaptionPayload(spannableStringBuilder, alignment, null, null, f, 0, textSize, f2, i, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, z ? i2 : -16777216, Integer.MIN_VALUE, 0.0f, 0);
        this.index = index;
    }
}
