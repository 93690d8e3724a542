/*
 * Composable two-argument lambda that renders one of six two-text composables, chosen by
 * switchIndex. Each call passes the stored modifier and both strings together with the Composer.
 * The changed-flags argument is unboxed but not forwarded; each call passes a fixed value through
 * interleaveBits instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {
    public final int switchIndex;
    public final Modifier modifier;
    public final String text1;
    public final String text2;

    /**
     * Always selects case 3, the PurchaseButton call. The trailing int is not stored.
     */
    public ComposableTextLambda(Modifier modifier, String text1, String text2, int i) {
        this.switchIndex = 3;
        this.modifier = modifier;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Modifier modifier = this.modifier;
        String str = this.text2;
        String str2 = this.text1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Cases 1 and default pass 385 as the fixed value and the others pass 1. In every call
        // text1 comes before text2.
        switch (i) {
            case 0:
                ComposeWidgetsKt.titleSubtitle(ComposeUtils2.interleaveBits(1), composer, modifier, str2, str);
                return Unit.INSTANCE;
            case 1:
                DarkPatternAgreementPopUpKt.showInfoRow(ComposeUtils2.interleaveBits(385), composer, modifier, str2, str);
                return Unit.INSTANCE;
            case 2:
                ComposeLayoutKt.InfoRow(ComposeUtils2.interleaveBits(1), composer, modifier, str2, str);
                return Unit.INSTANCE;
            case 3:
                ComposeLayoutKt.PurchaseButton(ComposeUtils2.interleaveBits(1), composer, modifier, str2, str);
                return Unit.INSTANCE;
            case 4:
                ComposeWidgets.titledRow(ComposeUtils2.interleaveBits(1), composer, modifier, str2, str);
                return Unit.INSTANCE;
            default:
                ClipResult.labelRow(ComposeUtils2.interleaveBits(385), composer, modifier, str2, str);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. i2 becomes the branch index, so any value outside 0 to 4 reaches
     * labelRow. i is not stored.
     */
    public ComposableTextLambda(String text1, String text2, Modifier modifier, int i, int i2) {
        this.switchIndex = i2;
        this.text1 = text1;
        this.text2 = text2;
        this.modifier = modifier;
    }
}
