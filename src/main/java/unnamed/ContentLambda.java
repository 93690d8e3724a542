package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable body for either an item list (kind 0) or a channel list (any other kind).
 * Built with a skeleton scope, it is instead the loading placeholder's lazy content (Function1):
 * the grid's (kind 0) or the row's (kind 1) skeleton items.
 */
public final class ContentLambda implements Function2, Function1 {
    /** How many skeleton items a loading row or grid shows. */
    private static final int SKELETON_ITEM_COUNT = 10;

    public final int kind;
    public final List items;
    public final Modifier state;
    public final Function1 content;
    public final TvingSkeletonScopeImpl skeleton;
    public final ShortcutItemDimens dimens;

    /**
     * The third int argument is ignored; only the fourth selects the kind.
     */
    public ContentLambda(List list, Modifier combinableContext, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.state = combinableContext;
        this.content = null;
        this.skeleton = null;
        this.dimens = null;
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
        this.skeleton = null;
        this.dimens = null;
    }

    /** LoadingIndicator's lazy content: kind 0 fills a LazyVerticalGrid, kind 1 a LazyRow. */
    public ContentLambda(TvingSkeletonScopeImpl skeleton, ShortcutItemDimens dimens, int kind) {
        this.kind = kind;
        this.items = null;
        this.state = null;
        this.content = null;
        this.skeleton = skeleton;
        this.dimens = dimens;
    }

    /** The skeleton items, one skeleton shortcut item each, into the lazy row's or grid's scope. */
    @Override
    public final Object invoke(Object scope) {
        if (this.kind == 1) {
            SkeletonItems.row((androidx.compose.foundation.lazy.LazyListScope) scope, SKELETON_ITEM_COUNT, this.skeleton, this.dimens);
        } else {
            SkeletonItems.grid((androidx.compose.foundation.lazy.grid.LazyGridScope) scope, SKELETON_ITEM_COUNT, this.skeleton, this.dimens);
        }
        return Unit.INSTANCE;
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
