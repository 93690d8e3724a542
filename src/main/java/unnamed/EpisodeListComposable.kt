/*
 * Renders one row of an episode list in Compose: groups holds one item list per row, and invoke
 * lays out the row at the given index. variant selects the item type: 0 draws ClipUi items as clip
 * cards with an mm:ss duration, and any other value draws EventDetails items as event cards. Each
 * row is a horizontal node of equal-weight cells, padded with spacers up to minRows. The last two
 * rows also start a load-more effect when extraItems is not empty. Both branches open and close
 * composer groups in the same order, and every start is matched by an end.
 */
package unnamed

import java.util.ArrayList
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each element of groups is cast to List<ClipUi> when variant is 0 and to List<EventDetails>
 * otherwise. onItemClick is shared by every cell and by the load-more effect.
 */
class EpisodeListComposable(
    val groups: ArrayList<Any?>,
    val extraItems: ItemList3,
    val onItemClick: Function1<Any?, Unit>,
    val minRows: Int,
    val variant: Int,
) : ComposeFunction4 {
    /**
     * indexArg is the row index into groups, composerArg is the Composer and flagsArg holds the
     * change flags. The method always returns Unit.
     */
    override fun invoke(
        scope: Any?,
        indexArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any {
        val nodeFactory = NodeFactories.layoutNode
        val emptySlot = Composer.Empty
        val modifierRoot = Modifier
        // 0 takes the clip branch; every other value takes the event branch.
        when (variant) {
            0 -> {
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setKeyHash
                val setLocalMap = NodeSetters.setLocalMap
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                val index = indexArg as Int
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                // When neither bit of 0b110000 is set, the index's change state is folded in:
                // 0b100000 if composer.changed(index) reports a change, otherwise 0b10000.
                // shouldExecute then receives bit 0 and whether the masked flags differ from
                // 0b10010000. When it returns false, the row is skipped through skipToGroupEnd.
                if (flags and 0b110000 == 0) flags = flags or (if (composer.changed(index)) 0b100000 else 0b10000)
                if (composer.shouldExecute(flags and 0b1, flags and 0b10010001 != 0b10010000)) {
                    val items = groups[index] as List<ClipUi>
                    // The row fills the width with 16 horizontal padding here, against 12 in the
                    // event branch. The 20.0f argument is used only when index is 0, so only the
                    // first row's padding differs from the others.
                    val rowModifier = Paddings.paddingEach(
                        Paddings.paddingSymmetric(16.0f, 0.0f, 2, Sizes.fillMaxWidth(modifierRoot, 1.0f)),
                        0.0f,
                        if (index == 0) 20.0f else 0.0f,
                        0.0f,
                        8.0f,
                        5,
                    )
                    // Cells are spaced 8 apart and aligned to the top.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        SpacedArrangement(8.0f, true, ArrangementLambda(21)),
                        Alignments.top,
                        composer,
                        6,
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // Node setup follows a fixed order. It starts a reusable node, creates it when
                    // inserting or reuses the existing one, then sets the measure policy, locals,
                    // key hash and modifier. The composer.end(true) after the spacers closes this
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocalMap)
                    NodeUpdater.set(composer, rowKeyHash, setKeyHash)
                    NodeUpdater.syncKeyHash(composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    composer.startReplaceGroup(-161212846)
                    for (clip in items) {
                        // Hours are folded into minutes and nanoseconds are dropped. For example,
                        // 3725 seconds gives 62 minutes and 5 seconds, formatted as "62:05", and
                        // 59 seconds gives "00:59".
                        val duration = clip.durationSeconds.toDuration(DurationUnit.SECONDS)
                        val timeText = duration.toComponents { minutes, seconds, _ ->
                            String.format(Locale.KOREA, "%02d:%02d", minutes, seconds)
                        }
                        // Each cell has weight 1, so cells and filler spacers share the row width
                        // equally.
                        val cellModifier = RowWeights.weight(modifierRoot, 1.0f)
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        val cellKeyHash = composer.compoundKeyHash.hashCode()
                        val cellLocals = composer.currentLocalMap()
                        val cellMaterialized = ModifierMaterializer.materialize(composer, cellModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, cellLocals, setLocalMap)
                        NodeUpdater.set(composer, cellKeyHash, setKeyHash)
                        NodeUpdater.syncKeyHash(composer)
                        NodeUpdater.set(composer, cellMaterialized, setModifier)
                        // A null thumbnail URL is passed as an empty string, and a null
                        // highlighted flag as false.
                        val thumbnail = clip.thumbnailUrl ?: ""
                        val title = clip.title
                        val highlighted = clip.highlighted ?: false
                        // The click lambda is remembered per cell. It is rebuilt only when
                        // onItemClick or this clip changed, or when the slot still holds
                        // Composer.Empty; otherwise the same instance is reused.
                        val invalid = composer.changedObject(onItemClick) or composer.changedInstance(clip)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === emptySlot) {
                            onClick = CallbackThunk(18, onItemClick, clip)
                            composer.updateRememberedValue(onClick)
                        }
                        ClipCards.clipCard(thumbnail, title, timeText, highlighted, onClick as Function0<Unit>, null, composer, 27648)
                        // end(true) closes the cell's reusable node, and the end(false) after the
                        // loop closes the replace group opened before it.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-161184209)
                    // Spacers pad the row to minRows cells: minRows 3 with 1 item adds 2. When
                    // items.size is minRows or more, the range is empty and no spacer is added.
                    val fillerCount = minRows - items.size
                    for (i in 0 until fillerCount) {
                        SpacerKt.spacer(composer, RowWeights.weight(modifierRoot, 1.0f))
                    }
                    composer.end(false)
                    composer.end(true)
                    // Load-more applies only to the last two rows: with 10 groups, that is indexes
                    // 8 and 9. The else branch opens and closes an empty group, so both paths
                    // produce the same group structure.
                    if (index >= groups.size - 2 && !extraItems.isEmpty()) {
                        composer.startReplaceGroup(-1314270086)
                        // The effect is keyed on extraItems.size, and the effect object is
                        // remembered and rebuilt only when onItemClick changes.
                        val key = extraItems.size
                        val changed = composer.changedObject(onItemClick)
                        var effect = composer.rememberedValue()
                        if (changed || effect === emptySlot) {
                            effect = LoadMoreEffect(0, null, onItemClick)
                            composer.updateRememberedValue(effect)
                        }
                        Effects.launchedEffect(composer, key, effect as Function2<Any?, Any?, Any?>)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1314149961)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same layout as the clip branch, but with 12 horizontal padding, EventDetails
                // items, eventCard cells without duration text and its own group keys.
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setKeyHash
                val setLocalMap = NodeSetters.setLocalMap
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                val index = indexArg as Int
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                if (flags and 0b110000 == 0) flags = flags or (if (composer.changed(index)) 0b100000 else 0b10000)
                if (composer.shouldExecute(flags and 0b1, flags and 0b10010001 != 0b10010000)) {
                    val items = groups[index] as List<EventDetails>
                    val rowModifier = Paddings.paddingEach(
                        Paddings.paddingSymmetric(12.0f, 0.0f, 2, Sizes.fillMaxWidth(modifierRoot, 1.0f)),
                        0.0f,
                        if (index == 0) 20.0f else 0.0f,
                        0.0f,
                        8.0f,
                        5,
                    )
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        SpacedArrangement(8.0f, true, ArrangementLambda(21)),
                        Alignments.top,
                        composer,
                        6,
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocalMap)
                    NodeUpdater.set(composer, rowKeyHash, setKeyHash)
                    NodeUpdater.syncKeyHash(composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    composer.startReplaceGroup(1868235254)
                    for (event in items) {
                        val cellModifier = RowWeights.weight(modifierRoot, 1.0f)
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        val cellKeyHash = composer.compoundKeyHash.hashCode()
                        val cellLocals = composer.currentLocalMap()
                        val cellMaterialized = ModifierMaterializer.materialize(composer, cellModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, cellLocals, setLocalMap)
                        NodeUpdater.set(composer, cellKeyHash, setKeyHash)
                        NodeUpdater.syncKeyHash(composer)
                        NodeUpdater.set(composer, cellMaterialized, setModifier)
                        // A null image URL is passed as an empty string. The two false arguments
                        // to eventCard are the same for every event.
                        val image = event.imageUrl ?: ""
                        val title = event.title
                        val invalid = composer.changedObject(onItemClick) or composer.changedInstance(event)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === emptySlot) {
                            onClick = CallbackThunk(17, onItemClick, event)
                            composer.updateRememberedValue(onClick)
                        }
                        EventCards.eventCard(image, title, false, false, onClick as Function0<Unit>, composer, 0, 12)
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(1868257846)
                    val fillerCount = minRows - items.size
                    for (i in 0 until fillerCount) {
                        SpacerKt.spacer(composer, RowWeights.weight(modifierRoot, 1.0f))
                    }
                    composer.end(false)
                    composer.end(true)
                    // Same last-two-rows load-more rule as the clip branch, using LoadMoreEffect
                    // with 1 as its first argument.
                    if (index >= groups.size - 2 && !extraItems.isEmpty()) {
                        composer.startReplaceGroup(1354896945)
                        val key = extraItems.size
                        val changed = composer.changedObject(onItemClick)
                        var effect = composer.rememberedValue()
                        if (changed || effect === emptySlot) {
                            effect = LoadMoreEffect(1, null, onItemClick)
                            composer.updateRememberedValue(effect)
                        }
                        Effects.launchedEffect(composer, key, effect as Function2<Any?, Any?, Any?>)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1355018992)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
