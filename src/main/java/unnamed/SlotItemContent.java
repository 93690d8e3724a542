/*
 * Composable body for one page of a paged list. It reads the Library item at the page index and
 * remembers a click action built from that item, the click callback and the theme. It then passes
 * six slot lambdas, a modifier derived from that action, and the style to
 * PlayerComposables2.AppInfoSection. The optional footer follows every page whose index is below
 * the last index of pageCounts. The whole body is skipped when neither the scope nor the index
 * changed and the composer allows skipping.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SlotItemContent implements ComposeFunction4 {
    public final List items;
    public final Function1 onItemClick;
    public final ComposeFunction4 firstSlot;
    public final ComposeFunction4 secondSlot;
    public final ComposeFunction4 thirdSlot;
    public final ComposeFunction4 fourthSlot;
    public final ComposeFunction4 fifthSlot;
    public final ComposeFunction4 sixthSlot;
    public final List pageCounts;
    public final kotlin.jvm.functions.Function3 footer;
    public final Modifier modifier;
    public final SlotStyle style;
    public final Callback4 theme;

    public SlotItemContent(List items, Modifier modifier, Function1 onItemClick, Callback4 theme, SlotStyle style, kotlin.jvm.functions.Function3 footer, List pageCounts, ComposeFunction4 firstSlot, ComposeFunction4 secondSlot, ComposeFunction4 thirdSlot, ComposeFunction4 fourthSlot, ComposeFunction4 fifthSlot, ComposeFunction4 sixthSlot) {
        this.items = items;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.style = style;
        this.footer = footer;
        this.pageCounts = pageCounts;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageIndexArg, Object composerArg, Object changedArg) {
        SlotItemScope scope = (SlotItemScope) scopeArg;
        int pageIndex = ((Number) pageIndexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Change flags for the scope and the page index
        int dirty;
        // Bits 2 and 4 (mask 6) carry the scope's state. When neither is set the composer is
        // asked, and the result is 4 if the scope changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The page index works the same way in mask 0x30: 32 if it changed, 16 if it is the same.
        int flags = (changed & 0x30) == 0 ? dirty | (composer.changed(pageIndex) ? 32 : 16) : dirty;
        // Skips only when flags & 0x93 equals 146, meaning scope unchanged (2), index unchanged
        // (16), bit 128 set and bit 1 clear. For example, 0x92 skips, while 0x94 runs because the
        // scope changed.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // pageIndex must lie within items; List.get throws IndexOutOfBoundsException
            // otherwise.
            Library item = (Library) this.items.get(pageIndex);
            composer.startReplaceGroup(-1316536574);
            boolean itemChanged = composer.changed(item);
            Function1 onItemClick = this.onItemClick;
            boolean clickChanged = itemChanged | composer.changed(onItemClick);
            Callback4 theme = this.theme;
            boolean invalid = clickChanged | composer.changedInstance(theme);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt when the item, the callback or the theme changed, or when the
            // slot still holds the empty sentinel on first composition.
            if (invalid || remembered == ComposerEmpty.SENTINEL) {
                remembered = new ActionRunner(item, onItemClick, theme, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Modifier modifier2 = androidx.compose.foundation.b.d(this.modifier, false, null, null, function0, 15);
            // Each of the six slot lambdas captures the item and one slot, and each is cached
            // through ComposeUiUtils under its own fixed key.
            PlayerComposables2.AppInfoSection(ComposeUiUtils.rememberCachedComposableLambda(2016713567, new SlotLambda(this.firstSlot, item, 0), composer), ComposeUiUtils.rememberCachedComposableLambda(-478427744, new SlotLambda(item, this.secondSlot, 1), composer), ComposeUiUtils.rememberCachedComposableLambda(1321398241, new SlotLambda(item, this.thirdSlot, 2), composer), ComposeUiUtils.rememberCachedComposableLambda(-1173743070, new SlotLambda(item, this.fourthSlot, 3), composer), ComposeUiUtils.rememberCachedComposableLambda(1764137666, new SlotLambda(this.fifthSlot, item, 4), composer), ComposeUiUtils.rememberCachedComposableLambda(-731003645, new SlotLambda(this.sixthSlot, item, 5), composer), modifier2, this.style, composer, 224694);
            kotlin.jvm.functions.Function3 footer = this.footer;
            // For example, when the last index of pageCounts is 2, pages 0 and 1 get a footer and
            // page 2 does not.
            if (footer != null && pageIndex < CollectionIndexUtils.lastIndex(this.pageCounts)) {
                composer.startReplaceGroup(-1314456010);
                // flags & 14 forwards only the scope's change bits (2, 4 and 8) to the footer.
                footer.invoke(scope, composer, flags & 14);
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key, so both outcomes open and close exactly one
                // group here.
                composer.startReplaceGroup(-1314406038);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
