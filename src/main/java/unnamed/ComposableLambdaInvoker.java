/*
 * Composable lambda that, given a Composer, renders ComponentLocator for variant 0 or
 * SizedComponent for any other variant, passing both widths, the stored modifier and a changed
 * value from ComposeUtils2.interleaveBits(1); the second invoke argument is ignored and Unit is
 * returned.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final int variant;
    public final float $minWidth;
    public final float $maxWidth;
    public final Modifier $content;

    @Override
    public final Object invoke(Object localComposer, Object invalid) {
        int variant = this.variant;
        Composer composer = (Composer) localComposer;
        switch (variant) {
            case 0: {
                int changed = ComposeUtils2.interleaveBits(1);
                ComponentLocator.render(this.$minWidth, this.$maxWidth, this.$content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils2.interleaveBits(1);
                SizedComponent.render(this.$minWidth, this.$maxWidth, this.$content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The fourth argument is not stored.
     */
    public ComposableLambdaInvoker(float var1, float var2, Modifier var3, int unused, int variant) {
        this.variant = variant;
        this.$minWidth = var1;
        this.$maxWidth = var2;
        this.$content = var3;
    }
}
