/*
 * Restart lambda that calls the chip row again with the captured display state and three booleans
 * each time Compose recomposes it.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda8 implements Function2 {
    public final DisplayState $filterCallbacks;
    public final int $$changed;
    public final boolean $hasPipChannel;
    public final boolean $isPlaying;
    public final boolean $isPlayingProp;

    /**
     * The booleans are stored under field names but passed to ChipRow in constructor order.
     */
    public ContentLambda8(DisplayState displayState, boolean bl, boolean bl2, boolean bl3, int changed) {
        this.$filterCallbacks = displayState;
        this.$isPlaying = bl;
        this.$hasPipChannel = bl2;
        this.$isPlayingProp = bl3;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The saved changed mask gets the force bit (1) before updateChangedFlags, so the chip row
        // runs instead of skipping; the argument passed to invoke does not affect this.
        int flags = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
        ChipRowComposables.ChipRow(this.$filterCallbacks, this.$isPlaying, this.$hasPipChannel, this.$isPlayingProp, composer, flags);
        return Unit.INSTANCE;
    }
}
