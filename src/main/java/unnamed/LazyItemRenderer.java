/*
 * Supplies the Compose content for each lazy-list item. For each index it takes the card item,
 * puts a spacer above the first one, and renders a padded panel followed by a 16 dp spacer. The
 * constructor captures the list, selection and style flags, fetch state and callbacks once, and
 * invoke reads them on every composition of an item. The caller's changed bits decide whether the
 * body can be skipped. Two objects built from onItemAction, one of them also from band, are
 * remembered across recompositions.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyItemRenderer implements ComposableLambda4 {
    public final ArrayList items;
    public final boolean selectionVisible;
    public final boolean selectionAllowed;
    public final boolean selectionHidden;
    public final FetchState fetchState;
    public final boolean styled;
    public final boolean alternateStyle;
    public final BaseMarker marker;
    public final boolean showDetails;
    public final ShortDramaShareTarget shareTarget;
    public final boolean highlighted;
    public final Function1 onItemAction;
    public final FullScreenCardBand band;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final ObservableValueProvider countProvider;

    public LazyItemRenderer(ArrayList items, boolean selectionVisible, boolean selectionAllowed, boolean selectionHidden, FetchState fetchState, boolean styled, boolean alternateStyle, BaseMarker marker, boolean showDetails, ShortDramaShareTarget shareTarget, boolean highlighted, Function1 onItemAction, FullScreenCardBand band, Function1 onItemClick, Function1 onItemLongClick, ObservableValueProvider countProvider) {
        this.items = items;
        this.selectionVisible = selectionVisible;
        this.selectionAllowed = selectionAllowed;
        this.selectionHidden = selectionHidden;
        this.fetchState = fetchState;
        this.styled = styled;
        this.alternateStyle = alternateStyle;
        this.marker = marker;
        this.showDetails = showDetails;
        this.shareTarget = shareTarget;
        this.highlighted = highlighted;
        this.onItemAction = onItemAction;
        this.band = band;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.countProvider = countProvider;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int itemIndex = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // Bits 6 of changed carry the scope's state; if the caller left them empty, the composer
        // is asked and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Bits 48 do the same for the index: 32 if it changed, 16 if not.
        if ((changed & 48) == 0) {
            flags |= composer.changed(itemIndex) ? 32 : 16;
        }
        boolean selectable = true;
        // Skipping needs flags & 147 to equal 146: scope same (2), index same (16), bit 128 set
        // and bit 1 clear. For example, 128|16|4 = 148 masks to 144, so a changed scope always
        // runs the body.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            CardItem cardItem = (CardItem) this.items.get(itemIndex);
            // Keeps only the scope and index state bits (mask 126) so they can be shifted into the
            // panel's changed argument.
            int maskedFlags = flags & 126;
            composer.startReplaceGroup(-505072986);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The first item gets a 24 dp spacer above it; every other index opens and closes an
            // empty group in its place.
            if (itemIndex == 0) {
                ComposeGroupHelpers.spacerGroup(composer, -505118712, emptyModifier, 24.0f, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-505025495);
                composer.endReplaceGroup();
            }
            Modifier paddedModifier = ComposeWidgets.withOptionalPadding(16.0f, 0.0f, 2, emptyModifier);
            // Selection controls are enabled only when visible, allowed and not hidden.
            if (!this.selectionVisible || !this.selectionAllowed || this.selectionHidden) {
                selectable = false;
            }
            boolean active = this.fetchState.status.isEnabled();
            // styled with alternateStyle picks the primary mode, styled alone the secondary mode,
            // and not styled the default mode.
            DisplayMode displayMode = this.styled ? this.alternateStyle ? PrimaryDisplayMode.INSTANCE : SecondaryDisplayMode.INSTANCE : DefaultDisplayMode.INSTANCE;
            int lastIndex;
            // lastIndex is the count minus one, so a count of 5 gives 4; hidden selection and a
            // null count (read as 0) both give -1.
            if (this.selectionHidden) {
                lastIndex = -1;
            } else {
                Integer count = (Integer) this.countProvider.getValue();
                lastIndex = (count != null ? count.intValue() : 0) - 1;
            }
            Function1 onItemAction = this.onItemAction;
            boolean actionChanged = composer.changed(onItemAction);
            FullScreenCardBand band = this.band;
            boolean anyChanged = actionChanged | composer.changedInstance(band);
            Object remembered = composer.rememberedValue();
            ComposerSlotFactory composerSlotFactory = ComposerEmpty.DEFAULT_SPEC;
            // The block is rebuilt when onItemAction or band changed, or when the slot is still
            // empty on first composition; otherwise the stored one is reused.
            if (anyChanged || remembered == composerSlotFactory) {
                remembered = new ComposeBlock(4, onItemAction, band);
                composer.updateRememberedValue(remembered);
            }
            ActionContent actionContent = (ActionContent) remembered;
            // The callback is keyed on onItemAction alone, so a change to band by itself does not
            // rebuild it.
            boolean callbackChanged = composer.changed(onItemAction);
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == composerSlotFactory) {
                rememberedCallback = new UnitCallbackAction(onItemAction, 5);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function0 callback = (Function0) rememberedCallback;
            // Shifting by 3 moves the index bits 16, 32 and 64 to 128, 256 and 512, and the mask
            // 896 keeps only those, which puts them in itemIndex's slot as the panel's third
            // argument; an index-changed 32 becomes 256.
            ShortDramaComponentsKt.renderPanel(this.marker, displayMode, itemIndex, lastIndex, cardItem, selectable, this.showDetails, active, this.shareTarget, this.highlighted, 100L, actionContent, callback, this.onItemClick, this.onItemLongClick, paddedModifier, null, composer, (maskedFlags << 3) & 896, 196614, 65536);
            GapComposables.spacer(composer, SizeModifiers.withHeight(emptyModifier, 16.0f));
            composer.endReplaceGroup();
        } else {
            // When the body is skipped, the group's previous content stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
