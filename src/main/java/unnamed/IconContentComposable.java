/*
 * Draws an icon from a resource id as the content of an ImageAsset scope. The icon is sized to
 * iconSize, given a padding of 6 through withOptionalPaddingEdges, and centred with the scope's
 * align. Compose change flags decide whether the icon is drawn or the group is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;

public final class IconContentComposable implements kotlin.jvm.functions.Function3 {

    public final int iconResId;
    public final float iconSize;

    public IconContentComposable(int iconResId, float iconSize) {
        this.iconResId = iconResId;
        this.iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        ImageAsset imageAsset = (ImageAsset) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        // When neither bit of mask 6 is set, the composer is asked whether imageAsset changed, and
        // the flags record 4 if it changed or 2 if it did not.
        intValue = (intValue & 6) == 0 ? intValue | (composer.changed(imageAsset) ? 4 : 2) : intValue;
        int dirty = intValue;
        // The group is skipped only when dirty & 19 equals 18, that is when the argument is marked
        // unchanged, bit 16 is set and bit 1 is clear. In every other case the icon is emitted.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier = imageAsset.align(
                    ComposeWidgets.withOptionalPaddingEdges(SizeKt.size(Modifier.Companion, this.iconSize), 6.0F, 0.0F, 0.0F, 0.0F, 14),
                    AlignmentCompanion.center);
            IconContentRenderer.render(this.iconResId, 0, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
