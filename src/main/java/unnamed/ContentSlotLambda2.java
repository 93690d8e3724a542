/*
 * Composable content for one list item. It looks up the CardItem at index i in items.entries and
 * renders it through ShortDramaComponentsKt.renderPanel. The badge index and visibility come from
 * the showBadge, isCompact and isVisible flags. Two click handlers are remembered in the composer,
 * so they are rebuilt only when their inputs change. When the composer decides nothing needs to
 * run, the group is skipped.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentSlotLambda2 implements ComposeFunction4 {
    public final StateTarget items;
    public final boolean showBadge;
    public final boolean isCompact;
    public final ListLayoutInfo layout;
    public final boolean isVisible;
    public final BaseMarker2 shape;
    public final boolean isLoading;
    public final ShortDramaShareTarget text;
    public final boolean isEnabled;
    public final Function1 onItemClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;

    public ContentSlotLambda2(StateTarget items,
                              boolean showBadge,
                              boolean isCompact,
                              SessionBase layout,
                              boolean isVisible,
                              BaseMarker2 shape,
                              boolean isLoading,
                              ShortDramaShareTarget text,
                              boolean isEnabled,
                              Function1 onItemClick,
                              Function1 onLongClick,
                              Function1 onDismiss) {
        this.items = items;
        this.showBadge = showBadge;
        this.isCompact = isCompact;
        this.layout = layout;
        this.isVisible = isVisible;
        this.shape = shape;
        this.isLoading = isLoading;
        this.text = text;
        this.isEnabled = isEnabled;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ItemScope scope = (ItemScope) p1;
        int i = (Integer) p2;
        Composer composer = (Composer) p3;
        int i5 = (Integer) p4;
        scope.getClass();
        // Bits 16 and 32 (mask 48) hold the change state of i. If the caller left them unset, they
        // are filled in with 32 when the index changed and 16 when it did not.
        if ((i5 & 48) == 0) {
            i5 |= composer.changed(i) ? 32 : 16;
        }
        // The body may be skipped only when the masked flags equal 144. For example, i5 = 144 (16
        // for an unchanged index plus 128) allows a skip. Either 32 or bit 1 makes the masked
        // value differ from 144 and forces execution.
        if (composer.shouldExecute((i5 & 145) != 144, i5 & 1)) {
            StateTarget items = this.items;
            CardItem item = (CardItem) items.entries.get(i);
            boolean showBadge = this.showBadge;
            // The focused index is looked up only when the badge shows in non-compact mode;
            // otherwise -1 is passed.
            int i6 = showBadge && !this.isCompact ? layout.focusedIndex() : -1;
            boolean visible = showBadge && this.isVisible;
            Function1 onItemClick = this.onItemClick;
            boolean z = composer.changed(onItemClick) | composer.changedInstance(items);
            Object cached = composer.rememberedValue();
            EmptyMarker3 companion = ComposerEmpty.EMPTY;
            // A new ComposeContentLambda2 of kind 13 is created on first composition, when the
            // slot still holds ComposerEmpty.EMPTY, or when onItemClick or items changed.
            // Otherwise the cached instance is reused.
            if (z || cached == companion) {
                cached = new ComposeContentLambda2(13, onItemClick, items);
                composer.updateRememberedValue(cached);
            }
            ActionContent action = (ActionContent) cached;
            boolean z1 = composer.changed(onItemClick);
            Object obj3 = composer.rememberedValue();
            // This second remembered slot depends only on onItemClick, so a new items list keeps
            // the same CallbackLambda.
            if (z1 || obj3 == companion) {
                obj3 = new CallbackLambda(onItemClick, 6);
                composer.updateRememberedValue(obj3);
            }
            Function0 onClick2 = (Function0) obj3;
            // (i5 << 3) & 896 moves i's change bits from 16 and 32 up to 128 and 256. That places
            // them in the group for renderPanel's third argument, which is where i is passed.
            ShortDramaComponentsKt.renderPanel(this.shape,
                    DefaultModifier.INSTANCE,
                    i, i6, item,
                    visible,
                    this.isLoading,
                    false,
                    this.text,
                    this.isEnabled,
                    1500L, action, onClick2,
                    this.onLongClick,
                    this.onDismiss,
                    null,
                    null,
                    composer,
                    (i5 << 3) & 896 | 0xc00030,
                    6,
                    98304);
        } else {
            // Skipping leaves the previously composed output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
