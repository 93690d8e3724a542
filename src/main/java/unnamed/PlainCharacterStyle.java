/*
 * Character span whose updateDrawState leaves the TextPaint untouched, so text under it keeps the
 * paint it already has.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class PlainCharacterStyle extends CharacterStyle {
    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
    }

}
