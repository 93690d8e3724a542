/*
 * Composable item lambda that draws one filter chip for an index into a list of (HistoryFilter,
 * label resource) pairs. A chip is selected when its filter is the same reference as selected, and
 * its text comes from the label resource. Tapping a chip runs a remembered FilterSelectAction that
 * carries onSelect and the filter. Mode 0 and any other mode differ only in the test-tag prefix
 * and the action kind, 0 or 1, given to FilterSelectAction. p1 is ignored, p2 is the index, p3 the
 * composer and p4 the changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterChipContent implements ComposeFunction4 {
    /**
     * Selects the branch in invoke; only 0 is told apart, every other value takes the second
     * branch.
     */
    public final int mode;
    public final List filters;
    public final HistoryFilter selected;
    public final Function1 onSelect;

    public FilterChipContent(List filters, HistoryFilter selected, Function1 onSelect, int mode) {
        this.mode = mode;
        this.filters = filters;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int mode = this.mode;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        int unchangedFlag = 16;
        Function1 onSelect = this.onSelect;
        HistoryFilter selected = this.selected;
        List filters = this.filters;
        boolean isSelected = true;
        boolean isSelected1 = false;
        switch (mode) {
            case 0: {
                int index = (Integer) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                // When the caller did not report the index's state (mask 0x30 clear), the composer
                // is asked: 32 marks it changed, 16 unchanged.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : unchangedFlag;
                }
                // The first argument is false only when bits 0x80 and 0x10 are set and bit 0x01 is
                // clear; e.g. flags 16 give 16 under the mask, so the chip is still drawn.
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    // An index outside the list throws IndexOutOfBoundsException.
                    Pair currentFilter = (Pair) filters.get(index);
                    HistoryFilter filter = (HistoryFilter) currentFilter.getFirst();
                    int label = ((Number) currentFilter.getSecond()).intValue();
                    // Selection is a reference comparison with the captured selected filter.
                    if (filter != selected) {
                        isSelected = false;
                    }
                    String chipLabel = ComposeNavigator.stringResource(label, composer);
                    Modifier chipTestTag = ChannelFactory.testTag(modifier, "history_watch_filter_" + filter.name());
                    // The action is rebuilt when onSelect or the filter's ordinal changed, or
                    // nothing is remembered yet; otherwise the stored action is reused, so the
                    // chip keeps a stable callback.
                    boolean invalid = composer.changedInstance(onSelect) | composer.changed(filter.ordinal());
                    Object value = composer.rememberedValue();
                    if (invalid || value == empty) {
                        value = new FilterSelectAction(onSelect, filter, 0);
                        composer.p0(value);
                    }
                    // All other chip options are passed as null, zero or false, with 0 for the
                    // flags.
                    ComposeLayoutHelper.filterChip(isSelected, (Function0) value, chipTestTag, false, chipLabel, null, null, null, 0.0F, 0.0F, null, 0.0F, 0L, 0.0F, false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int index = (Integer) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : unchangedFlag;
                }
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    Pair currentFilter = (Pair) filters.get(index);
                    HistoryFilter filter = (HistoryFilter) currentFilter.getFirst();
                    int label = ((Number) currentFilter.getSecond()).intValue();
                    // Same selection rule as mode 0, written as setting the flag on a match
                    // instead of clearing it on a mismatch.
                    if (filter == selected) {
                        isSelected1 = true;
                    }
                    String chipLabel = ComposeNavigator.stringResource(label, composer);
                    Modifier chipTestTag = ChannelFactory.testTag(modifier, "purchased_contents_filter_" + filter.name());
                    boolean invalid = composer.changedInstance(onSelect) | composer.changed(filter.ordinal());
                    Object value = composer.rememberedValue();
                    if (invalid || value == empty) {
                        // Action kind 1 is what separates this branch's FilterSelectAction from
                        // mode 0's.
                        value = new FilterSelectAction(onSelect, filter, 1);
                        composer.p0(value);
                    }
                    ComposeLayoutHelper.filterChip(isSelected1, (Function0) value, chipTestTag, false, chipLabel, null, null, null, 0.0F, 0.0F, null, 0.0F, 0L, 0.0F, false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
