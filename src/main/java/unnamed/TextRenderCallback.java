/*
 * Composable content lambda that shows the stored text inside a box. The text is padded by the
 * padding from the text field state's metrics and styled with the typography's bodyMedium.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextRenderCallback implements ContentLambda {
    public final TextFieldState textStyleHolder;
    public final ContentTypography textLayoutState;
    public final String text;

    public TextRenderCallback(TextFieldState textFieldState, ContentColors contentColors, ContentTypography contentTypography, String str) {
        this.textStyleHolder = textFieldState;
        this.textLayoutState = contentTypography;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope3 boxScope = (BoxScope3) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The mask 17 checks bits 0 and 4. When only bit 4 is set (value 16), the first argument
        // is false and the composer may skip. A flag of 17, for example, still runs the body. When
        // nothing runs, skip keeps the previous output.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Padding padding = (Padding) this.textStyleHolder.metrics.padding;
            ModifierChain modifier = ComposeWidgets.withOverlay(ComposeAlignment.INSTANCE, padding);
            TextStyleSpec style = this.textLayoutState.bodyMedium;
            TextOverflowSpec overflow = new TextOverflowSpec(3);
            // Passes the text, modifier, overflow and style, plus fixed values for the other
            // parameters and the bit mask 109564 that TextToken receives last.
            TextComposables.TextToken(this.text, modifier, 0L, 0L, null, null, 0L, null, overflow, 0L, 2, false, 1, 0, null, style, composer, 0, 0, 109564);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
