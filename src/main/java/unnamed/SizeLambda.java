/*
 * Compose function whose kind depends on which constructor ran. The (boolean, float) form draws
 * CommonUtils.RenderToggle with the flag, Modifier.Companion and the size. The (float, boolean)
 * form draws SizeIndicator.render with the size and the flag. The trailing int parameter of both
 * constructors is ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeLambda implements Function2 {
    public final int kind;
    public final float $defaultSize;
    public final boolean $enabled;

    public SizeLambda(boolean z, float f, int i) {
        this.kind = 0;
        this.$enabled = z;
        this.$defaultSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both paths pass fixed flag values to updateChangedFlags, 24967 here and 1 in the
                // indicator path, rather than flags from the caller.
                CommonUtils.RenderToggle(this.$enabled, Modifier.Companion, this.$defaultSize, composer, ComposeUtils2.updateChangedFlags(24967));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SizeIndicator.render(this.$defaultSize, this.$enabled, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public SizeLambda(float f, boolean z, int i) {
        this.kind = 1;
        this.$defaultSize = f;
        this.$enabled = z;
    }
}
