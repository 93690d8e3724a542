/*
 * Serves as Compose lazy-item content that draws a SeasonSelectorBar from the captured item list,
 * two flags, label and selection callback. invoke receives the item scope, the composer and the
 * changed bits. It either composes the bar or skips to the group end. Both branches of the mode
 * switch make the same call, so the output does not depend on mode.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalContent implements kotlin.jvm.functions.Function3 {
    public final Function1 onSelect;
    public final ImmutableList itemList;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String label;
    public final int mode;

    /**
     * The constructor stores its arguments unchanged; mode is only read by the switch in invoke.
     */
    public ConditionalContent(ImmutableList itemList3, boolean z, boolean z2, String str, Function1 function1, int i) {
        this.mode = i;
        this.itemList = itemList3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.label = str;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // getClass serves as a null check, so a null scope throws NullPointerException.
        lazyItemScope.getClass();
        // Masking with 17 keeps bit 0 and bit 4. For example, i = 16 gives 16, so the first
        // shouldExecute argument is false and the composer may skip. i = 17 or i = 0 gives a value
        // other than 16, so composition runs.
        int changed = i & 17;
        switch (this.mode) {
            case 0:
                if (composer.shouldExecute(changed != 16, i & 1)) {
                    VodEpisodeComposablesKt.SeasonSelectorBar(this.itemList, this.firstFlag, this.secondFlag, this.label, this.onSelect, composer, 0);
                } else {
                    // When the composer skips, previously emitted content for this group is kept
                    // as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(changed != 16, i & 1)) {
                    VodEpisodeComposablesKt.SeasonSelectorBar(this.itemList, this.firstFlag, this.secondFlag, this.label, this.onSelect, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
