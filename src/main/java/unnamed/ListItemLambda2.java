/*
 * Item content lambda for lazy lists whose kind is fixed by the constructor: kind 0 renders a
 * category banner from an ArrayList, and kind 1 renders a schedule time slot from a
 * ScheduleUiState. Both branches read the item position from the second invoke argument and fill
 * in its change bits if the caller left them unset. They then either render the item with a
 * remembered click callback or skip the group.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemLambda2 implements ComposeFunction4 {
    public final Object state;
    public final int index;
    public final Function1 onClick;
    public final Object list;
    public final int kind;

    public ListItemLambda2(ArrayList list, MultiBand state, int index, Function1 onClick) {
        this.kind = 0;
        this.list = list;
        this.state = state;
        this.index = index;
        this.onClick = onClick;
    }

    public ListItemLambda2(ScheduleUiState list, int index, FetchState state, Function1 onClick) {
        this.kind = 1;
        this.list = list;
        this.index = index;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object itemIndex, Object composer, Object changed) {
        int kind = this.kind;
        EmptyMarker3 empty = ComposerEmpty.EMPTY;
        Function1 onClick = this.onClick;
        Object state = this.state;
        int index = this.index;
        Object list = this.list;
        switch (kind) {
            case 0:
                {
                    ArrayList categories = (ArrayList) list;
                    MultiBand band = (MultiBand) state;
                    int position = (Integer) itemIndex;
                    Composer uiComposer = (Composer) composer;
                    int flags = (Integer) changed;
                    // When bits 0x30 are clear, the caller did not report whether position
                    // changed, so the composer is asked: 32 means changed and 16 unchanged.
                    // Example: flags 0 with an unchanged position becomes 16.
                    if ((flags & 0x30) == 0) {
                        flags |= uiComposer.changed(position) ? 32 : 16;
                    }
                    // The body runs unless the bits under mask 0x91 equal exactly 144; with flags
                    // 16 the masked value is 16, so it runs.
                    if (uiComposer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        CategoryProvider category = (CategoryProvider) categories.get(position);
                        // The event combines the band, the category, the position and the captured
                        // index, and it also keys the remembered callback below.
                        KeywordSearchEvent event = ChannelUtils.buildEvent(band, category, position, index);
                        BannerVo banner = ListComposables.toBanner(category);
                        boolean invalid = uiComposer.changedInstance(onClick) | uiComposer.changed(event);
                        Object remembered = uiComposer.rememberedValue();
                        // The click callback is rebuilt only when onClick's instance or the event
                        // changed, or when the slot still holds the empty marker on first use.
                        if (invalid || remembered == empty) {
                            remembered = new DeferredInvoker(onClick, event, 1);
                            uiComposer.updateRememberedValue(remembered);
                        }
                        ChannelHelper.renderBanner(banner, (Function0) remembered, null, false, 0L, uiComposer, 0, 28);
                    } else {
                        uiComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ScheduleUiState uiState = (ScheduleUiState) list;
                    FetchState fetchState = (FetchState) state;
                    int position = (Integer) itemIndex;
                    Composer uiComposer = (Composer) composer;
                    int flags = (Integer) changed;
                    if ((flags & 0x30) == 0) {
                        flags |= uiComposer.changed(position) ? 32 : 16;
                    }
                    if (uiComposer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                        ScheduleTimeSlot slot = (ScheduleTimeSlot) uiState.timeSlots.get(position);
                        // Selection compares the position with the captured index, and number is
                        // 1-based, so position 0 is shown as 1.
                        boolean selected = position == index;
                        String label = slot.label;
                        int number = position + 1;
                        // The ActionThunk is recreated when onClick or the slot instance changes;
                        // otherwise the remembered one keeps the callback stable across
                        // recompositions.
                        boolean invalid = uiComposer.changedInstance(onClick) | uiComposer.changedInstance(slot);
                        Object remembered = uiComposer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ActionThunk(3, onClick, slot);
                            uiComposer.updateRememberedValue(remembered);
                        }
                        ScheduleComposablesKt.timeSlotItem(label, selected, fetchState, number, (Function0) remembered, uiComposer, 0);
                    } else {
                        uiComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
