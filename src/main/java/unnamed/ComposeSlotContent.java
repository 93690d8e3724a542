/*
 * Lazy-list item content for four modes chosen by the mode field. invoke receives the item scope,
 * the index, the Composer and the changed flags. Mode 0 renders one paged row item with a
 * remembered click action. Mode 1 renders a filter chip for each (type, string resource) pair and
 * marks the one equal to the selected type. Mode 2 renders a category as an empty placeholder or
 * as its contents. Any other mode renders a phrase band. The three-argument constructor always
 * picks mode 1.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;

public final class ComposeSlotContent implements ComposeFunction4 {
    public final int mode;
    /**
     * Per mode this is a PagedRowSource, a List of Pairs, an ImmutableList of categories or a
     * PhraseBand.
     */
    public final Object items;
    public final Function1 onAction;
    /**
     * Per mode this is a SingleItem, the selected ContentType3, or a Function1 in mode 2 and the
     * default mode.
     */
    public final Object state;

    public ComposeSlotContent(List items, ContentType3 state, Function1 onAction) {
        this.mode = 1;
        this.items = items;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * Callers must pass items and state of the types the chosen mode casts to; otherwise invoke
     * throws ClassCastException.
     */
    public ComposeSlotContent(int mode, Object items, Object state, Function1 onAction) {
        this.mode = mode;
        this.items = items;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int i = this.mode;
        Object obj = this.items;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                PagedRowSource itemProvider = (PagedRowSource) obj;
                SingleItem singleItem = (SingleItem) obj2;
                Object stickyHeader = p0;
                int intValue = ((Number) p1).intValue();
                Composer composer = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                // When bits 48 of the incoming flags are clear, the composer is asked whether the
                // index changed. It then sets 32 for changed or 16 for unchanged; for example,
                // flags 0 with an unchanged index give i2 = 16.
                int i2 = (intValue2 & 48) == 0 ? intValue2 | (composer.changed(intValue) ? 32 : 16) : intValue2;
                // When the masked flags equal 144 and skipping is allowed, the body is skipped and
                // the composer jumps to the group end.
                if (composer.shouldExecute((i2 & 145) != 144, i2 & 1)) {
                    TitledItem titledItem = (TitledItem) itemProvider.itemAt(intValue);
                    // A null item still opens and closes a replace group under its own key, so the
                    // slot table stays balanced against the non-null branch.
                    if (titledItem == null) {
                        composer.startReplaceGroup(-83526936);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-83526935);
                        // (i2 & 112) == 32 means the index changed. The click action is rebuilt
                        // when the index, callback, state or item changes; otherwise the
                        // remembered instance is reused across recompositions.
                        boolean changed = (((i2 & 112) == 32) | composer.changedInstance(this.onAction) | composer.changed(singleItem)) | composer.changed(titledItem);
                        Object nextSlot = composer.rememberedValue();
                        if (changed || nextSlot == Composer.Companion.getEmpty()) {
                            nextSlot = new ItemClickAction(this.onAction, singleItem, titledItem, intValue, 0);
                            composer.updateRememberedValue(nextSlot);
                        }
                        // Only the index's change bits (mask 112) are forwarded to the item
                        // renderer.
                        CommonUtils.RenderItem(titledItem, intValue, (Function0) nextSlot, androidx.compose.ui.Modifier.Companion, composer, i2 & 112);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                ContentType3 contentType3 = (ContentType3) obj2;
                Object itemsIndexed = p0;
                int intValue3 = ((Number) p1).intValue();
                Composer composer2 = (Composer) p2;
                int intValue4 = ((Number) p3).intValue();
                // Same index-change flagging and skip check as mode 0.
                int i3 = (intValue4 & 48) == 0 ? intValue4 | (composer2.changed(intValue3) ? 32 : 16) : intValue4;
                if (composer2.shouldExecute((i3 & 145) != 144, i3 & 1)) {
                    // list.get throws IndexOutOfBoundsException for an index outside the list,
                    // unlike the getOrNull lookup in mode 2.
                    Pair pair = (Pair) list.get(intValue3);
                    ContentType3 contentType32 = (ContentType3) pair.getFirst();
                    int intValue5 = ((Number) pair.getSecond()).intValue();
                    // Enum identity decides selection: exactly the pairs whose type is the
                    // selected constant render as selected.
                    boolean z = contentType32 == contentType3;
                    String labelFor = androidx.compose.ui.res.StringResources_androidKt.stringResource(intValue5, composer2, 0);
                    // The test tag is built from the constant's name, for example a constant named
                    // A gives "history_wish_filter_A".
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "history_wish_filter_" + contentType32.name());
                    // The remembered click action is keyed on the callback and the type's ordinal.
                    boolean changed2 = composer2.changedInstance(this.onAction) | composer2.changed(contentType32.ordinal());
                    Object nextSlot2 = composer2.rememberedValue();
                    if (changed2 || nextSlot2 == Composer.Companion.getEmpty()) {
                        nextSlot2 = new SwitchedFunction(17, this.onAction, contentType32);
                        composer2.updateRememberedValue(nextSlot2);
                    }
                    ComposeLayoutHelperKt.ThemedContainer(z, (Function0) nextSlot2, modifier, false, labelFor, null, null, null, 0.0f, 0.0f, null, 0.0f, 0L, 0.0f, false, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ImmutableList itemList3 = (ImmutableList) obj;
                Function1 function1 = (Function1) obj2;
                Object itemsIndexed2 = p0;
                int intValue6 = ((Number) p1).intValue();
                Composer composer3 = (Composer) p2;
                int intValue7 = ((Number) p3).intValue();
                int i4 = (intValue7 & 48) == 0 ? intValue7 | (composer3.changed(intValue6) ? 32 : 16) : intValue7;
                if (composer3.shouldExecute((i4 & 145) != 144, i4 & 1)) {
                    // getOrNull returns null for an out-of-range index, and the mode then returns
                    // without emitting any group.
                    CategoryInfo info = (CategoryInfo) ListUtils2.getOrNull(intValue6, itemList3);
                    if (info == null) {
                        return Unit.INSTANCE;
                    }
                    ImmutableList contentData = info.getContents();
                    // Empty contents pick the placeholder; the distinct group keys keep the two
                    // branches' slots apart.
                    if (contentData.isEmpty()) {
                        composer3.startReplaceGroup(-1213738995);
                        PlayerLifecycleHelper.renderEmpty(0, composer3, null, this.onAction);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-1213646863);
                        PlayerLifecycleHelper.renderItems(info, contentData, function1, this.onAction, null, composer3, 8);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PhraseBand fieldStore = (PhraseBand) obj;
                Function1 function12 = (Function1) obj2;
                Object itemsIndexed3 = p0;
                int intValue8 = ((Number) p1).intValue();
                Composer composer4 = (Composer) p2;
                int intValue9 = ((Number) p3).intValue();
                // This mode checks only mask 129 against 128 and never asks whether the index
                // changed.
                if (composer4.shouldExecute((intValue9 & 129) != 128, intValue9 & 1)) {
                    SharedComposables.renderPhraseBand(fieldStore, this.onAction, function12, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
