/*
 * Renders one lazy-list item by branching on the index fixed at construction: each of the seven
 * branches casts the element at the given position of items to its own type and passes it,
 * together with the shared content callback, to a drawing function. Every branch first folds the
 * caller's change bits and the composer's own change checks into a dirty mask. It then either
 * draws inside a replace group or skips to the end of the group. Branches 2 to 4 also keep a click
 * action in the composer's remembered slot, so the action survives recompositions until its inputs
 * change.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Draws one lazy list item; index selects which kind of item is drawn.
public final class ListItemContent implements ComposeFunction4 {
    /**
     * Picks the branch in invoke: 0 to 5 each select one item kind, and any other value, negative
     * ones included, falls to the search-ranking branch.
     */
    public final int index;
    /**
     * Indexed by the lazy item index; the element at each position must have the branch's type or
     * the cast in invoke throws ClassCastException, and an index outside the list makes get throw.
     */
    public final List items;
    /**
     * Handed to every drawing function and captured by the click actions built in branches 2 to 4.
     */
    public final Function1 content;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // Change flags: bits for the item scope (6) and the item index (48).
        int dirty;
        switch (index) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // With both scope bits clear the caller gave no answer, so the composer is asked:
                // 4 means the scope changed, 2 that it did not; otherwise the caller's bits are
                // kept as they are.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The index gets the same treatment, with 32 for changed and 16 for unchanged;
                // e.g. no caller bits plus an unchanged scope and index give dirty 2 | 16 = 18.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                // 147 keeps bits 1, 2, 16 and 128, and the first argument is false only for
                // exactly 2 | 16 | 128 = 146, meaning both inputs are unchanged, bit 128 is set
                // and bit 0 is clear; a dirty of 18 masks to 18, so that item still draws.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    ListEntry entry = (ListEntry) items.get(itemIndex);
                    // Each branch opens its group with its own fixed key, so the slots written by
                    // different item kinds are kept apart.
                    composer.startReplaceGroup(1238684472);
                    ListEntryRow.draw(entry, content, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The skip path leaves this item's earlier composition in place and calls no
                    // drawing function.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    BaseDimensions dimensions = (BaseDimensions) items.get(itemIndex);
                    composer.startReplaceGroup(-731529924);
                    SharedComposables.drawCard(dimensions, content, composer, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    CategoryModel categoryModel = (CategoryModel) items.get(itemIndex);
                    composer.startReplaceGroup(-1886196341);
                    String name = categoryModel.getTitle();
                    boolean selected = categoryModel.isSelected();
                    // The non-short-circuit | makes both change checks run every time, so each
                    // records its current value; a change in either one rebuilds the click action.
                    boolean invalid = composer.changed(content) | composer.changedInstance(categoryModel);
                    Object onClick = composer.rememberedValue();
                    // An empty slot means nothing was stored yet, so the first composition always
                    // builds the action.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        // The trailing 0 is all that sets this action apart from the one built in
                        // the next branch, which passes 1.
                        onClick = new CategoryClickAction(content, categoryModel, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    MergedLambdaComposables.drawChip(name, selected, (Function0) onClick, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    CategoryModel categoryModel = (CategoryModel) items.get(itemIndex);
                    composer.startReplaceGroup(-541526817);
                    String name = categoryModel.getTitle();
                    boolean selected = categoryModel.isSelected();
                    boolean invalid = composer.changed(content) | composer.changedInstance(categoryModel);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new CategoryClickAction(content, categoryModel, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    MergedLambdaComposables.drawChip(name, selected, (Function0) onClick, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    MultiBand multiBand = (MultiBand) items.get(itemIndex);
                    composer.startReplaceGroup(-144109482);
                    // Only content decides whether the stored item action is rebuilt; a different
                    // MultiBand alone reuses the old one.
                    boolean invalid = composer.changed(content);
                    Object onItemClick = composer.rememberedValue();
                    if (invalid || onItemClick == Composer.Companion.getEmpty()) {
                        onItemClick = new ItemClickAction(content, 1);
                        composer.updateRememberedValue(onItemClick);
                    }
                    // 112 keeps the index bits 16, 32 and 64 in place, in the slot of the second
                    // argument, which receives itemIndex, and 384 sets bits 128 and 256; e.g. a
                    // changed index gives 32 | 384 = 416.
                    SharedComposables.drawBandContent(multiBand, itemIndex, (Function1) onItemClick, composer, (dirty & 112) | 384);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) == 146 ? false : true, dirty & 1)) {
                    String recentQuery = (String) items.get(itemIndex);
                    composer.startReplaceGroup(1117180001);
                    // 126 takes bits 1 to 6, the shift moves the index bits down into the
                    // first-argument slot and 14 keeps only that slot, so dirty 32 becomes 4 and
                    // dirty 16 becomes 2, matching itemIndex being passed first.
                    SharedComposables.drawRecentQuery(itemIndex, recentQuery, content, null, composer, ((dirty & 126) >> 3) & 14);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(itemIndex) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) == 146 ? false : true, dirty & 1)) {
                    SearchKeywordItem searchRankingItem = (SearchKeywordItem) items.get(itemIndex);
                    composer.startReplaceGroup(474031685);
                    // Same flag mapping as the recent-query branch: only the item index's change
                    // bits reach the callee.
                    SharedComposables.drawSearchRankingItem(itemIndex, searchRankingItem, content, composer, ((dirty & 126) >> 3) & 14);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The list is stored as given, not copied, so later changes to it are seen by the next invoke.
     */
    public ListItemContent(int index, List list, Function1 function1) {
        this.index = index;
        this.items = list;
        this.content = function1;
    }
}
