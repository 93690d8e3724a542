/*
 * Supplies three-argument composable content, chosen by kind. The IndicatorState constructor sets
 * kind 0, which centers the indicator in its scope. The TrackStyle constructor sets kind 1, which
 * renders a track for a callback. The third argument always carries the caller's changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScopedContentFactory implements ActionContent {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ScopedContentFactory(IndicatorState c, boolean z) {
        this.kind = 0;
        this.target = c;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                ImageAsset column = (ImageAsset) obj;
                Composer composer = (Composer) obj2;
                // If bits 2 and 3 (mask 6) hold no state for the scope, composer.changed decides:
                // 4 is ORed in when the scope changed, 2 when it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(column) ? 4 : 2;
                }
                // The masked test with 19 skips only when bit 2 (unchanged) and bit 16 are set and
                // bit 1 is clear. For example, intValue 18 skips to the group end, while 20 gives
                // 16 after masking and renders.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    IndicatorContent factory = IndicatorContent.INSTANCE;
                    Modifier modifierAction = column.align(Modifier.Companion, AlignmentCompanion.center);
                    // The indicator gets a center-aligned modifier from the scope, zero for both
                    // colors and the float, and the constant flag word 1572864.
                    factory.render((IndicatorState) this.target, this.flag, modifierAction, 0L, 0L, 0.0f, composer, 1572864);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DeferredCallback callback = (DeferredCallback) obj;
                Composer composer2 = (Composer) obj2;
                TrackRenderer factory2 = TrackRenderer.INSTANCE;
                TrackStyle trackStyle = (TrackStyle) this.target;
                // This branch always renders, with no skip check. It forwards the caller's bits 1
                // to 3 (mask 14) ORed with the constant 0x6000000.
                factory2.render(callback, null, this.flag, trackStyle, null, null, 0.0f, 0.0f, composer2, (intValue & 14) | 0x6000000);
                return Unit.INSTANCE;
        }
    }

    public ScopedContentFactory(TrackStyle trackStyle, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.target = trackStyle;
    }
}
