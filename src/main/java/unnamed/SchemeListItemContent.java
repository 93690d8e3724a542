/*
 * Renders one row of a lazy list. It looks up the entry at the given index, keeps a per-row
 * visibility state, and starts an effect that can change that state. The row card from
 * ItemCardContent, with its click and long-click handlers, is shown inside an animated visibility
 * that slides and fades in.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SchemeListItemContent implements ComposeFunction4 {
    public final List items;
    public final FetchState scope;
    public final MutableState isDarkMode;
    public final MutableState isSelected;
    public final EndingOption listener;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public SchemeListItemContent(List items, FetchState scope, MutableState isDarkMode, MutableState isSelected, EndingOption listener, Function1 onItemClick, Function1 onItemLongClick) {
        this.items = items;
        this.scope = scope;
        this.isDarkMode = isDarkMode;
        this.isSelected = isSelected;
        this.listener = listener;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Fills in the change bits the caller left open. The item scope gets 4 if the composer
        // sees a change and 2 if not; the index gets 32 or 16 the same way.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // 147 keeps the bits worth 1, 2, 16 and 128. The body is skipped only when those read
        // exactly 146, so a changed index (32 instead of 16) always runs the body.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            ListEntry entry = (ListEntry) this.items.get(index);
            // The replace group, together with the fixed order of the three rememberedValue reads,
            // keeps each remembered slot matched with the same value on every recomposition.
            composer.startReplaceGroup(369492256);
            Object remembered = composer.rememberedValue();
            // The visibility state is seeded once, from isDarkMode's value at first composition.
            // Later changes to isDarkMode do not reset it here.
            if (remembered == ComposerEmpty.EMPTY) {
                Boolean initial = (Boolean) this.isDarkMode.getValue();
                initial.getClass();
                remembered = androidx.compose.runtime.d.j(initial);
                composer.updateRememberedValue(remembered);
            }
            MutableState visibleState = (MutableState) remembered;
            String key = TextBuilder.indexedKey(index, entry.key, "-");
            Boolean selected = (Boolean) this.isSelected.getValue();
            selected.getClass();
            boolean changed = composer.changed(this.scope) | composer.changed(key);
            Object effect = composer.rememberedValue();
            // The effect object is rebuilt when scope or the row key changes. launchedEffect is
            // keyed on the current isSelected value.
            if (changed || effect == ComposerEmpty.EMPTY) {
                effect = new ItemRevealEffect(this.scope, this.isSelected, visibleState, this.isDarkMode, key, null);
                composer.updateRememberedValue(effect);
            }
            ComposeEffects.launchedEffect(composer, selected, (Function2) effect);
            boolean visible = (Boolean) visibleState.getValue();
            TweenSpec slideSpec = ActionLookup.tween(350, 2, EasingDefaults.DEFAULT);
            Object offset = composer.rememberedValue();
            if (offset == ComposerEmpty.EMPTY) {
                offset = DispatchFunction.thirdCounter;
                composer.updateRememberedValue(offset);
            }
            MotionProperty0 transition = EmptyValue.slideIn(slideSpec, (Function1) offset).plus(EmptyValue.fadeIn(ActionLookup.tween(250, 6, null), 2));
            ChannelUtils.animatedVisibility(visible, null, transition, null, null, ComposeUiUtils.rememberCachedComposableLambda(-472395034, new ItemCardContent(index, this.listener, entry, this.onItemClick, this.onItemLongClick), composer), composer, 196608, 26);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
