/*
 * Runs MediaBanners.render again for a captured MediaBannerItem and Modifier when Compose invokes
 * it with a Composer and an Integer. The two kind branches are identical, so the kind passed to
 * the constructor does not change behavior.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final MediaBannerItem $state;
    public final Modifier this$0;
    public final int $$changed;

    public RecomposeLambda(MediaBannerItem chatState, Modifier radiusContext, int xAxisJankDistance, int i) {
        this.kind = i;
        this.$state = chatState;
        this.this$0 = radiusContext;
        // The third constructor argument is stored as the change bitmask and the fourth as the
        // kind.
        this.$$changed = xAxisJankDistance;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming integer's value is not used. The flags come from the captured
                // bitmask with the lowest bit forced on, so 0 becomes 1 before updateChangedFlags.
                int changed = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
                MediaBanners.render(this.$state, this.this$0, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
                MediaBanners.render(this.$state, this.this$0, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
