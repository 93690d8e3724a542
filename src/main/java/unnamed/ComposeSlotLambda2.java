package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to MatchScheduleUi.u with captured arguments.
 */
public final class ComposeSlotLambda2 implements Function2 {
    public final ChannelType channelType;
    public final List items;
    public final boolean flag;
    public final Function1 callback;
    public final ku8 modifier;
    public final float value;

    public ComposeSlotLambda2(ChannelType channelType, List items, boolean flag, Function1 callback, ku8 modifier, float value, int changed) {
        this.channelType = channelType;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first invoke argument is used as the Composer, and the second is ignored. The change
        // flags are always built from 27649, not from the constructor's changed argument.
        MatchScheduleUi.u(this.channelType, this.items, this.flag, this.callback, this.modifier, this.value, (Composer) obj, c47.S(27649));
        return Unit.INSTANCE;
    }
}
