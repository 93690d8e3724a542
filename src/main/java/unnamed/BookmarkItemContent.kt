/*
 * Renders one row of a lazy list for three screens, chosen by kind: bookmark channel rows, content
 * entries in browse or edit mode, and schedule rows. The constructor fields are untyped, and each
 * kind casts them differently. For example, scrollAction is the scroll-to-top click action for
 * kind 0, the list that decides divider placement for kind 1, and a boolean state for kind 2.
 * invoke works out which arguments changed, then either emits the row inside keyed replace groups
 * or skips the whole group. Click handlers are kept in the composer's remembered slots and rebuilt
 * only when their inputs change.
 */
package unnamed

import androidx.compose.ui.Modifier

import net.cj.cjhv.gs.tving.R

/**
 * Each instance is invoked once per index, so items.get(index) must succeed for every index passed
 * in, and the element must have the type its kind casts to, or the call throws.
 */
class BookmarkItemContent(val items: List<*>, val state: Any, val callback: Any, val scrollAction: Any, val kind: Int): ComposeFunction4 {
    /**
     * Returns Unit for every kind; an item of a type the kind does not handle throws through
     * unexpectedBranch instead of rendering nothing.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        return when (kind) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onEvent = callback as (Any?) -> Unit
                // Compose change flags for the item scope and the index
                var changed1 = changed
                // Bits 1-2 describe the item scope: if the caller left them at zero, the composer
                // is asked and 4 (changed) or 2 (unchanged) is recorded; bits 4-5 then do the same
                // for the index with 32 or 16.
                if ((changed1 and 0b110) == 0) {
                    changed1 = changed1 or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if ((changed1 and 0b110000) == 0) {
                    changed1 = changed1 or if (composer.changedInt(index)) 32 else 16
                }
                // The second argument is false only when the masked flags equal 0b10010010: scope
                // unchanged (2), index unchanged (16), bit 0 clear and bit 128 set. For example,
                // incoming 128 with both unchanged gives 128|2|16 = 146, which matches, while
                // incoming 0 gives 18, which never matches.
                if (composer.shouldExecute(changed1 and 1, (changed1 and 0b10010011) != 0b10010010)) {
                    val item = items.get(index) as LiveListItem
                    // The outer group wraps all branches, and each branch opens its own replace
                    // group with a distinct key, so a row whose item type changes between
                    // compositions replaces its slots instead of reusing another type's.
                    composer.startReplaceGroup(932546128)
                    when (item) {
                        is AlphaChunk -> {
                            composer.startReplaceGroup(932585652)
                            val data = item.channel
                            // A channel row is marked selected when its data id equals
                            // selectedChannelId; state must be a BookmarkUiState here or the cast
                            // throws.
                            ChannelItems.bookmarkChannel(0, data, composer, null, onEvent, data.data.id == (state as BookmarkUiState).selectedChannelId)
                            composer.endGroup(false)
                        }
                        // The scroll-to-top action comes in ready-made as scrollAction, so nothing
                        // is remembered in this branch.
                        ScrollToTopItem -> {
                            composer.startReplaceGroup(933249858)
                            ListItems.textItem(0, composer, null, StringResources.stringResource(R.string.live_scroll_to_top, composer), scrollAction as ScrollToTopAction)
                            composer.endGroup(false)
                        }
                        EditBookmarkItem -> {
                            composer.startReplaceGroup(932927365)
                            val value = StringResources.stringResource(R.string.live_bookmark_edit, composer)
                            // The edit action is cached in the composer slot and rebuilt only when
                            // onEvent changed or the slot is still empty, so textItem gets the
                            // same lambda instance across recompositions.
                            val invalid = composer.changed(onEvent)
                            var it = composer.rememberedValue()
                            if (invalid || it === ComposerCompanion.Empty) {
                                it = EditBookmarkAction(onEvent, 2)
                                composer.updateRememberedValue(it)
                            }
                            ListItems.textItem(0, composer, null, value, it as () -> Unit)
                            composer.endGroup(false)
                        }
                        else -> {
                            // Any other LiveListItem subtype throws, so a new item type needs its
                            // own branch here.
                            throw KtHelpers.unexpectedBranch(2108292115, composer, false)
                        }
                    }
                    // Closes the outer group; each branch ends its own group first, so starts and
                    // ends stay balanced.
                    composer.endGroup(false)
                } else {
                    // Taken when shouldExecute declines, so the row emitted earlier is kept
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1: items hold ContentEntry values, state is a ContentListState, and
            // scrollAction is the list whose last index decides where dividers go.
            1 -> {
                val lazyItemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onEvent = callback as (Any?) -> Unit
                var changed1 = changed
                if ((changed1 and 0b110) == 0) {
                    changed1 = changed1 or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if ((changed1 and 0b110000) == 0) {
                    changed1 = changed1 or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(changed1 and 1, (changed1 and 0b10010011) != 0b10010010)) {
                    val it = items.get(index) as ContentEntry
                    composer.startReplaceGroup(907329836)
                    // The mode picks both the layout and the action tag: BrowseMode pairs
                    // browseEntry with EntryClickAction tag 0, EditMode pairs editEntry with tag
                    // 1, and any other mode throws.
                    when ((state as ContentListState).mode) {
                        is BrowseMode -> {
                            composer.startReplaceGroup(-1356202380)
                            // The action captures the entry, so it is rebuilt when either onEvent
                            // or the entry at this index changes.
                            val invalid = composer.changed(onEvent) or composer.changed(it)
                            var value = composer.rememberedValue()
                            if (invalid || value === ComposerCompanion.Empty) {
                                value = EntryClickAction(onEvent, it, 0)
                                composer.updateRememberedValue(value)
                            }
                            ContentEntries.browseEntry(it, value as () -> Unit, null, composer, 0)
                            composer.endGroup(false)
                        }
                        is EditMode -> {
                            composer.startReplaceGroup(-1356194444)
                            val invalid = composer.changed(onEvent) or composer.changed(it)
                            var value = composer.rememberedValue()
                            if (invalid || value === ComposerCompanion.Empty) {
                                value = EntryClickAction(onEvent, it, 1)
                                composer.updateRememberedValue(value)
                            }
                            ContentEntries.editEntry(it, value as () -> Unit, null, composer, 0)
                            composer.endGroup(false)
                        }
                        else -> {
                            throw KtHelpers.unexpectedBranch(-1356204908, composer, false)
                        }
                    }
                    // Every entry but the last one is followed by a divider line
                    if (index != IndexedLists.lastIndex(scrollAction as IndexedList)) {
                        composer.startReplaceGroup(907899708)
                        val start = (composer.consume(ThemeLocals.colors) as ThemeColors).divider
                        // The divider is a full-width modifier of height 1.0f, painted in the
                        // theme's divider colour with a rectangle shape.
                        ListItems.divider(composer, Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(Modifier, 1.0f), 1.0f), start, Backgrounds.rectangleShape))
                        composer.endGroup(false)
                    } else {
                        // Opens and at once closes an empty group, so this branch has the same
                        // group nesting as the divider branch.
                        composer.startReplaceGroup(908134192)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val lazyItemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Kind 2: callback is the ScheduleViewModel, state is a ScheduleItemUpdate,
                // scrollAction is a BooleanState, and items hold ScheduleRow values.
                val viewModel = callback as ScheduleViewModel
                var changed1 = changed
                if ((changed1 and 0b110) == 0) {
                    changed1 = changed1 or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if ((changed1 and 0b110000) == 0) {
                    changed1 = changed1 or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(changed1 and 1, (changed1 and 0b10010011) != 0b10010010)) {
                    val row = items.get(index) as ScheduleRow
                    composer.startReplaceGroup(1664621908)
                    if (row is ContentItem) {
                        composer.startReplaceGroup(-1885962565)
                        val data = row
                        // A program row is selected when its id appears in the state's
                        // selectedIds.
                        val selected = CollectionUtils.contains((state as ScheduleItemUpdate).selectedIds, data.id)
                        val flag = (scrollAction as BooleanState).value as Boolean
                        // The click action captures the index, so an index change must rebuild it.
                        // Flag 32 in bits 4-5 forces a rebuild. Flag 16 gives 16 xor 48 = 32,
                        // which is not above 32, so changedInt is not asked. Only with bit 64 also
                        // set, for example 80 xor 48 = 96, is the index checked again.
                        val invalid = composer.changed(viewModel) or composer.changedInstance(row) or
                                ((((changed1 and 0b1110000) xor 0b110000) > 0b100000 && composer.changedInt(index)) || (changed1 and 0b110000) == 0b100000)
                        var value = composer.rememberedValue()
                        if (invalid || value === ComposerCompanion.Empty) {
                            value = RowClickAction(viewModel, data, index, 0)
                            composer.updateRememberedValue(value)
                        }
                        val onClick = value as (Any?) -> Unit
                        val invalid2 = composer.changed(viewModel) or composer.changedInstance(row)
                        var value2 = composer.rememberedValue()
                        if (invalid2 || value2 === ComposerCompanion.Empty) {
                            // This second action does not capture the index, so it depends only on
                            // the view model and the row instance.
                            value2 = RowAction(15, viewModel, data)
                            composer.updateRememberedValue(value2)
                        }
                        ScheduleRows.programRow(data, selected, flag, onClick, value2 as () -> Unit, composer, 0)
                        composer.endGroup(false)
                    } else if (row is SportsInfo) {
                        composer.startReplaceGroup(-1885941942)
                        val item = row
                        val changedModel = composer.changed(viewModel)
                        val invalidRow = composer.changedInstance(row) or changedModel
                        // Uses the same index check as the program row, combined with the row
                        // instance and view model; the sports row gets only this action, built
                        // with tag 1.
                        val invalid = ((((changed1 and 0b1110000) xor 0b110000) > 0b100000 && composer.changedInt(index)) || (changed1 and 0b110000) == 0b100000) or invalidRow
                        var value = composer.rememberedValue()
                        if (invalid || value === ComposerCompanion.Empty) {
                            value = RowClickAction(viewModel, item, index, 1)
                            composer.updateRememberedValue(value)
                        }
                        ScheduleRows.sportsRow(item, value as (Any?) -> Unit, composer, 0)
                        composer.endGroup(false)
                    } else {
                        // Rows other than ContentItem and SportsInfo throw.
                        throw KtHelpers.unexpectedBranch(-1885965169, composer, false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
