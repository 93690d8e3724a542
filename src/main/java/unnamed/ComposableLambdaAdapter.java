/*
 * Adapts two composable item bodies to one four-argument function, with kind choosing which body
 * runs and how content and state are cast. Kind 0 renders one band item at an index, wrapping
 * titled items in a remembered select handler. Any other kind draws a progress bar for a lazy-list
 * index, with a remembered tap handler. Both bodies read the caller's change bits, ask the
 * composer for any bits left unknown, and then either emit content or skip the group.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableLambdaAdapter implements ComposeFunction4 {
    public final int kind;
    public final Object content;
    public final int groupId;
    public final Object state;

    public ComposableLambdaAdapter(Object content, int groupId, Object state, int kind) {
        this.kind = kind;
        this.content = content;
        this.groupId = groupId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int changedFlag;
        boolean itemChanged;
        EmptyMarker3 emptyMarker3 = ComposerEmpty.DEFAULT_SPEC;
        int indexFlag = 0;
        switch (this.kind) {
            case 0:
                MultiBand multiBand = (MultiBand) this.content;
                Function1 function1 = (Function1) this.state;
                int intValue = ((Integer) arg1).intValue();
                BandItem bandItem = (BandItem) arg2;
                Composer composer = (Composer) arg3;
                int changed = ((Integer) arg4).intValue();
                bandItem.getClass();
                // The index's bits lie under mask 6. When neither is set, the composer is asked
                // and records 4 for changed or 2 for unchanged, so the skip check below can rely
                // on them.
                if ((changed & 6) == 0) {
                    if (composer.changed(intValue)) {
                        indexFlag = 4;
                    } else {
                        indexFlag = 2;
                    }
                    changed |= indexFlag;
                }
                if ((changed & 48) == 0) {
                    // Bit 64 selects instance comparison instead of equality when the item is
                    // probed. The result is recorded as 32 for changed or 16 for unchanged.
                    if ((changed & 64) == 0) {
                        itemChanged = composer.changed(bandItem);
                    } else {
                        itemChanged = composer.changedInstance(bandItem);
                    }
                    changed |= itemChanged ? 32 : 16;
                }
                // Work is skipped only when the masked flags equal 146: index and item both marked
                // unchanged (2 and 16), bit 128 set and bit 1 clear. Any other combination
                // composes.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    BandPage copyWithPage = ChannelUtils.copyWithPage(multiBand, bandItem, intValue, this.groupId);
                    if (bandItem instanceof TitledDataHolder) {
                        composer.startReplaceGroup(950253736);
                        TitledDataHolder titledDataHolder = (TitledDataHolder) bandItem;
                        // The handler is rebuilt when the callback or the page copy changes, or
                        // when nothing is remembered yet, so the handler always holds the current
                        // page.
                        boolean invalid = composer.changed(function1) | composer.changedInstance(copyWithPage);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == emptyMarker3) {
                            remembered = new BandItemSelectHandler(function1, copyWithPage, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // Shifting right by 3 moves the item's bits (mask 112) into the first slot
                        // (mask 14), because the item is titledItem's first argument.
                        TitledItemComposables.titledItem(titledDataHolder, false, (Function1) remembered, composer, ((changed >> 3) & 14) | 48);
                        composer.endReplaceGroup();
                    } else {
                        // Items that are not titled still open and close a group, keyed
                        // differently from the titled branch.
                        composer.startReplaceGroup(950469000);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                FetchState fetchState = (FetchState) this.content;
                ShortsChainUiState shortsChainUiState = (ShortsChainUiState) this.state;
                LazyItemScope lazyItemScope = (LazyItemScope) arg1;
                int itemIndex = ((Integer) arg2).intValue();
                Composer composer2 = (Composer) arg3;
                int changed2 = ((Integer) arg4).intValue();
                lazyItemScope.getClass();
                // Only the index is probed here: a changed index sets 32 and an unchanged one sets
                // 16.
                if ((changed2 & 48) == 0) {
                    if (composer2.changed(itemIndex)) {
                        changedFlag = 32;
                    } else {
                        changedFlag = 16;
                    }
                    changed2 |= changedFlag;
                }
                if (composer2.shouldExecute((changed2 & 145) != 144, changed2 & 1)) {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    float size = 20;
                    boolean stateChanged = composer2.changed(fetchState);
                    // The test (changed2 & 112) == 32 uses an index change the caller already
                    // reported, without asking the composer again.
                    boolean invalid2 = stateChanged | ((changed2 & 112) == 32) | composer2.changed(this.groupId);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid2 || remembered2 == emptyMarker3) {
                        remembered2 = new ProgressBarTapHandler(fetchState, itemIndex, this.groupId, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    // Only the index bits (mask 112) are forwarded, since the index is also the
                    // bar's second argument. The tap handler is attached after the modifier is
                    // sized to 20.
                    ShortsComposables.ShortsProgressBar(shortsChainUiState, itemIndex, AppComposeUtils.applyPointerInput(SizeModifiers.withSize(emptyModifier, size), (Function1) remembered2), composer2, changed2 & 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
