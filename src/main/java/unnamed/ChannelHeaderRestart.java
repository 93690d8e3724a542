/*
 * Stores the arguments of the last ChannelHeader call so Compose can run it again when its scope
 * recomposes. invoke picks the composable by kind; only kind 8 is handled, and any other kind
 * throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes ChannelHeader (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChannelHeaderRestart implements Function2<Composer, Integer, Unit> {
    private final String name;
    private final String logoUrl;
    private final ListItemAction action;
    private final Function1 onAction;
    private final Modifier modifier;
    // Changed mask from the original call, reused on every rerun.
    private final int changed;
    private final int kind;

    public ChannelHeaderRestart(String name, String logoUrl, ListItemAction action, Function1 onAction, Modifier modifier, int changed, int kind) {
        this.name = name; this.logoUrl = logoUrl; this.action = action; this.onAction = onAction;
        this.modifier = modifier; this.changed = changed; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // Sets the lowest bit of the stored mask and passes it through updateChangedFlags,
            // then calls ChannelHeader with the stored arguments.
            case 8: ListUtils.ChannelHeader(name, logoUrl, action, onAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); break;
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
