package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable body for either an item list (kind 0) or a channel list (any other kind).
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Modifier state;
    public final Function1 content;

    /**
     * The third int argument is ignored; only the fourth selects the kind.
     */
    public ContentLambda(List list, Modifier combinableContext, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.state = combinableContext;
        this.content = null;
    }

    /**
     * Kind 6 (ComposeSwitchLambda kind 3): the content layout's list, built by content. The byte
     * only tells this constructor apart.
     */
    public ContentLambda(Function1 content, int kind, byte unused) {
        this.kind = kind;
        this.items = null;
        this.state = null;
        this.content = content;
    }

    /** The companion singleton (ActivityUtils.sharedContentBlock): no list of its own, so it draws an empty channel list. */
    public ContentLambda(int kind) {
        this(java.util.Collections.emptyList(), Modifier.Companion, 0, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Passing 1 marks the restart as forced with no other argument changes known.
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ComposeUtils4.itemList(this.items, this.state, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            case 6:
                ContentLayouts.lazyContent(this.content, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                int changedFlags2 = ComposeUtils2.updateChangedFlags(1);
                ComposeUtils4.channelList(this.items, this.state, (Composer) obj, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
