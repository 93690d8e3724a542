/*
 * Repeats one PurchaseLabel composable call with a stored modifier, text and font size, so Compose
 * can restart it as a Function2. The constructor's changed argument is not kept, so every restart
 * passes flags built from 1 alone.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final float fontSize;

    public TextComposable(Modifier modifier, String text, float fontSize, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags = ComposeDimens.updateChangedFlags(1);

        ComposeHelpers.PurchaseLabel(modifier, text, fontSize, composer, updatedFlags);
        return Unit.INSTANCE;
    }


}
