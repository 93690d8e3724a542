/*
 * Draws one piece of list content with a composer, picking its job by kind. Kind 0 renders a
 * MenuModel row through HistoryWatchItem, and kind 1 renders a PurchaseItem row through
 * PurchaseItemCard. Any other kind hands five content slots to ComposeDefaults.defaultTypography.
 * The private constructor keeps everything in seven untyped fields, and the two public
 * constructors decide what each field holds. invoke casts its four arguments to a scope, an index
 * or layout, the composer and the caller's changed bitmask, works out which inputs changed, and
 * then either composes the content or skips the group.
 */
package unnamed

/**
 * Compose 컨텐츠 람다
 */
class ComposeContentLambda5 private constructor(
    val kind: Int,
    val items: Any?,
    val allItems: Any?,
    val hasSelection: Boolean,
    val onClick: Any?,
    val selectedValue: Any?,
    val actionState: Any?
) : ComposeFunction4 {

    /**
     * Fixes kind at 2, so invoke takes its else branch. The fields items, allItems, onClick,
     * selectedValue and actionState then hold the leading, headline, supporting, overline and
     * trailing content in that order, and hasSelection decides whether any of it is drawn.
     */
    constructor(
        hasSelection: Boolean,
        leading: LeadingContent,
        headline: HeadlineContent,
        supporting: SupportingContent,
        overline: OverlineContent,
        trailing: TrailingContent
    ) : this(2, leading, headline, hasSelection, supporting, overline, trailing)

    /**
     * Used for list rows and passes kind straight through; only 0 and 1 reach the row branches,
     * and every other value goes to the slot branch.
     */
    constructor(
        items: List<*>,
        allItems: List<*>,
        hasSelection: Boolean,
        onClick: Function1<*, *>,
        selectedValue: ValueHolder<*>,
        actionState: ValueHolder<*>,
        kind: Int
    ) : this(kind, items, allItems, hasSelection, onClick, selectedValue, actionState)

    /**
     * Each branch casts p1 to p4 to its own types, with p3 as the composer and p4 as the changed
     * bitmask; a wrong argument type throws ClassCastException, and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Marks a slot that has nothing remembered yet; every remembered action below is rebuilt
        // when its read returns this marker.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerHandle
                val changed = (p4 as Number).toInt()
                val state = actionState as ValueHolder<*>
                val selected = selectedValue as ValueHolder<*>
                val callback = onClick as (Any?) -> Unit
                // Bits 0b110 describe the scope argument. When the caller left them at zero, 4 is
                // merged in if the composer reports the scope changed, else 2; for example,
                // changed = 0 with an unchanged scope gives flags = 2.
                var flags = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Bits 0x30 do the same for the index: 32 if changedInt reports a new index, else
                // 16. Continuing the example, flags becomes 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                // The second argument is false only when flags masked with 0x93 equals 146, which
                // needs bit 0 clear, both 2 and 16 set, and bit 128 set by the caller. With flags
                // = 18 the masked value is 18, so it is true. When shouldExecute returns false,
                // the group is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // index is not range-checked here, so it must be valid for items, and each
                    // element must be a MenuModel.
                    val item = (items as List<*>)[index] as MenuModel
                    // Each branch opens a replace group under its own fixed key and closes it with
                    // endGroup(false) after the row.
                    composer.startReplaceGroup(662629511)
                    // Compares against allItems, not items. With 3 entries, indices 0 and 1 give
                    // true and index 2 gives false, so only the last row gets no gap.
                    val hasNextItem = index < (allItems as List<*>).size - 1
                    // The row counts as playing only when selection is on and the selected
                    // holder's value, read as a nullable String, equals item.id.
                    val isPlaying = hasSelection && (selected.value as String?) == item.id
                    // The last of the four edge values is 12f between rows and 0f after the final
                    // one.
                    val modifier = ComposeWidgets.withOptionalPaddingEdges(
                        ComposeAlignment.instance,
                        0.0f, 0.0f, 0.0f,
                        if (hasNextItem) 12.0f else 0.0f,
                        7
                    )

                    // 각 콜백은 입력이 바뀌었거나 아직 저장된 값이 없을 때만 새로 만들어 기억한다
                    val primaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    // rememberedValue takes no key and each read is only compared with
                    // Composer.Empty, so which stored action comes back depends on these blocks
                    // always running in this same order.
                    var primaryAction = composer.rememberedValue()
                    if (primaryInvalid || primaryAction === empty) {
                        // The trailing 0, 1 or 2 separates the primary, secondary and tertiary
                        // actions built from the same callback and item.
                        primaryAction = MenuItemAction(callback, item, 0)
                        composer.updateRememberedValue(primaryAction)
                    }

                    val selectInvalid = composer.changedInstance(item) or composer.changed(callback)
                    var selectAction = composer.rememberedValue()
                    if (selectInvalid || selectAction === empty) {
                        selectAction = MenuItemStateAction(item, callback, selected, state)
                        composer.updateRememberedValue(selectAction)
                    }

                    // Built once and never rebuilt, because no input is checked; it keeps the
                    // selected and state holders from the first run.
                    var resetAction = composer.rememberedValue()
                    if (resetAction === empty) {
                        resetAction = SelectionStateAction(selected, state, 0)
                        composer.updateRememberedValue(resetAction)
                    }

                    val primaryStateInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var primaryStateAction = composer.rememberedValue()
                    if (primaryStateInvalid || primaryStateAction === empty) {
                        primaryStateAction = MenuItemStateAction(callback, item, selected, state, 1)
                        composer.updateRememberedValue(primaryStateAction)
                    }

                    val secondaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryInvalid || secondaryAction === empty) {
                        secondaryAction = MenuItemAction(callback, item, 1)
                        composer.updateRememberedValue(secondaryAction)
                    }

                    val tertiaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var tertiaryAction = composer.rememberedValue()
                    if (tertiaryInvalid || tertiaryAction === empty) {
                        tertiaryAction = MenuItemAction(callback, item, 2)
                        composer.updateRememberedValue(tertiaryAction)
                    }

                    val secondaryStateInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var secondaryStateAction = composer.rememberedValue()
                    if (secondaryStateInvalid || secondaryStateAction === empty) {
                        secondaryStateAction = MenuItemStateAction(callback, item, selected, state, 2)
                        composer.updateRememberedValue(secondaryStateAction)
                    }

                    // Receives seven actions, with the state actions and plain actions
                    // interleaved, so their positions must match HistoryWatchItem's parameters.
                    HistoryWatchItem(
                        item,
                        hasSelection,
                        isPlaying,
                        primaryAction as () -> Unit,
                        selectAction as () -> Unit,
                        resetAction as () -> Unit,
                        primaryStateAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        tertiaryAction as () -> Unit,
                        secondaryStateAction as () -> Unit,
                        modifier,
                        composer,
                        196616
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerHandle
                val changed = (p4 as Number).toInt()
                val state = actionState as ValueHolder<*>
                val selected = selectedValue as ValueHolder<*>
                val callback = onClick as (Any?) -> Unit
                // Flag handling is identical to kind 0, so the same worked example applies here.
                var flags = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // Elements of items must be PurchaseItem in this branch.
                    val item = (items as List<*>)[index] as PurchaseItem
                    composer.startReplaceGroup(-1203690378)
                    val hasNextItem = index < (allItems as List<*>).size - 1
                    // A null key falls back to a value built from the index, item.code and "-", so
                    // keyless items still differ by position. This value is what the selection is
                    // compared with.
                    val value = item.key ?: TextBuilder.concatIndex(index, item.code, "-")
                    val isPlaying = hasSelection && (selected.value as String?) == value
                    val modifier = ComposeWidgets.withOptionalPaddingEdges(
                        ComposeAlignment.instance,
                        0.0f, 0.0f, 0.0f,
                        if (hasNextItem) 12.0f else 0.0f,
                        7
                    )

                    // 각 콜백은 입력이 바뀌었거나 아직 저장된 값이 없을 때만 새로 만들어 기억한다
                    val primaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var primaryAction = composer.rememberedValue()
                    if (primaryInvalid || primaryAction === empty) {
                        primaryAction = PurchaseItemAction(callback, item, 0)
                        composer.updateRememberedValue(primaryAction)
                    }

                    // Unlike kind 0, this check also includes value, because PurchaseSelectAction
                    // is given it. A keyless item whose index moves therefore gets a fresh action.
                    val selectInvalid =
                        composer.changed(value) or composer.changedInstance(item) or composer.changed(callback)
                    var selectAction = composer.rememberedValue()
                    if (selectInvalid || selectAction === empty) {
                        selectAction = PurchaseSelectAction(value, item, callback, selected, state)
                        composer.updateRememberedValue(selectAction)
                    }

                    var resetAction = composer.rememberedValue()
                    if (resetAction === empty) {
                        // Built once, as in kind 0; only the trailing argument differs, 1 here.
                        resetAction = SelectionStateAction(selected, state, 1)
                        composer.updateRememberedValue(resetAction)
                    }

                    val secondaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryInvalid || secondaryAction === empty) {
                        secondaryAction = PurchaseItemAction(callback, item, 1)
                        composer.updateRememberedValue(secondaryAction)
                    }

                    val tertiaryInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var tertiaryAction = composer.rememberedValue()
                    if (tertiaryInvalid || tertiaryAction === empty) {
                        tertiaryAction = PurchaseItemAction(callback, item, 2)
                        composer.updateRememberedValue(tertiaryAction)
                    }

                    val stateInvalid = composer.changed(callback) or composer.changedInstance(item)
                    var stateAction = composer.rememberedValue()
                    if (stateInvalid || stateAction === empty) {
                        stateAction = PurchaseItemStateAction(callback, item, selected, state)
                        composer.updateRememberedValue(stateAction)
                    }

                    // Takes six actions, one fewer than HistoryWatchItem, because this branch
                    // builds a single state action.
                    PurchaseItemCard(
                        item,
                        hasSelection,
                        isPlaying,
                        primaryAction as () -> Unit,
                        selectAction as () -> Unit,
                        resetAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        tertiaryAction as () -> Unit,
                        stateAction as () -> Unit,
                        modifier,
                        composer,
                        196608
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch gets a ContentScope and a ContentLayout instead of an item scope and
                // index, and layout is checked with changed rather than changedInt.
                val scope = p1 as ContentScope
                val layout = p2 as ContentLayout
                val composer = p3 as ComposerHandle
                val changed = (p4 as Number).toInt()
                var flags = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(layout)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // When hasSelection is false, an empty group with a different key is opened
                    // and then closed, so nothing is drawn but start and end stay paired.
                    if (hasSelection) {
                        composer.startReplaceGroup(962003121)
                        // Passes the slot fields back under their real types. The last argument
                        // keeps the scope bits (0xe) and layout bits (0x70) from flags and adds a
                        // fixed constant.
                        ComposeDefaults.defaultTypography.invoke(
                            scope,
                            layout,
                            items as LeadingContent,
                            allItems as HeadlineContent,
                            onClick as SupportingContent,
                            selectedValue as OverlineContent,
                            actionState as TrailingContent,
                            composer,
                            (flags and 0xe) or 0xc00000 or (flags and 0x70)
                        )
                    } else {
                        composer.startReplaceGroup(-242598400)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, including the skipped ones, ends here with Unit.
        return Unit
    }
}
