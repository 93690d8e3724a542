/*
 * Captures the arguments for one bannerContent call and replays that call when invoked with a
 * Composer and an Integer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
    public final BannerVo player;
    public final Function0 onAction;
    public final Modifier modifier;
    public final boolean enabled;
    public final long durationMs;
    public final int flags;

    public ComposeCallback(BannerVo bannerVo, Function0 function0, Modifier combinableContext, boolean z, long j, int i, int i2) {
        this.player = bannerVo;
        this.onAction = function0;
        this.modifier = combinableContext;
        this.enabled = z;
        this.durationMs = j;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null. The changed flags passed on come from
        // ComposeUtils2.updateChangedFlags(1), and the stored flags field goes through as the last
        // argument.
        int iS = ComposeUtils2.updateChangedFlags(1);
        ChannelHelper.bannerContent(this.player, this.onAction, this.modifier, this.enabled, this.durationMs, composer, iS, this.flags);
        return Unit.INSTANCE;
    }
}
