/*
 * One function object chooses among ten behaviours by type. Each branch casts first, second and
 * the invoke argument to the kinds it expects, and uses offset as its integer parameter. The
 * secondary constructors fix the type and argument order for the scroll cases (3 and 9) and the
 * grid case (7). Any other caller must pair type with matching first and second objects, or the
 * casts throw ClassCastException.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class LayoutLambda3(
    val first: Any?,
    val second: Any?,
    val offset: Int,
    val type: Int
) : (Any?) -> Unit {

    /**
     * Stores placeable as first and the layout as second, which is the order the else branch casts
     * them in.
     */
    constructor(scrollLayout: VerticalScrollLayout, placeable: LayoutNode, offset: Int) : this(placeable, scrollLayout, offset, 9)

    constructor(scrollNode: ScrollLayoutNode, offset: Int, placeable: LayoutNode) : this(placeable, scrollNode, offset, 3)

    constructor(offset: Int, source: GridSource, config: GridConfig) : this(source, config, offset, 7)

    constructor(first: Any?, offset: Int, second: Any?, type: Int) : this(first, second, offset, type)

    override fun invoke(arg: Any?) {
        when (type) {
            // Places lower at y = offset and upper just below it. With lower height 40 and offset
            // 8, upper lands at y 48.
            0 -> {
                val upper = first as LayoutNode
                val lower = second as LayoutNode
                val scope = arg as AbstractPlaceable
                AbstractPlaceable.placeRelative(scope, upper, 0, lower.height + offset)
                AbstractPlaceable.placeRelative(scope, lower, 0, offset)
            }
            1 -> {
                val items = first as List<*>
                val contentProvider = second as ItemContentProvider
                val scope = arg as LazyItemScope
                val size = items.size
                val keyLambda = ListKeyLambda(5, items)
                val rowLambda = ItemRowLambda(items, offset, items, contentProvider)
                val content = ComposableContent(-2105063253, rowLambda, true)
                // Adds one entry per item with key Long.MIN_VALUE and content wrapping the shared
                // row lambda with that index. The keyLambda result is not used.
                for (i in 0 until size) {
                    keyLambda.invoke(i)
                    val indexed = IndexedContentLambda(content, i)
                    val entryContent = ComposableContent(104469668, indexed, true)
                    val entries = scope.entries
                    entries.add(Pair(Long.MIN_VALUE, entryContent))
                }
            }
            2 -> {
                val scope = first as RecomposeScopeState
                val instances = second as ObjectIntTable
                val composition = arg as CompositionHandle
                // Runs only when the scope still has the same token and table. Entries whose
                // recorded value differs from offset are then dropped from the observations and
                // from the table.
                if (scope.currentToken == offset && instances == scope.trackedInstances && composition is CompositionState) {
                    // Walks the hash table's control bytes group by group and visits each occupied slot.
                    val metadata = instances.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // The count is 8 for every group before lastIndex and 7 at
                                // lastIndex, because (groupIndex - lastIndex).inv() ushr 31 is 1
                                // only when the two are equal.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // A control byte below 128 marks an occupied slot, and
                                    // shifting by 8 moves on to the next byte.
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (groupIndex shl 3) + j
                                        val instance = instances.keys[index]
                                        val stale = instances.values[index] != offset
                                        if (stale) {
                                            val observations = composition.observations
                                            ScopeMaps.removeValue(observations, instance, scope)
                                            if (instance is DerivedStateValue) {
                                                // A derived state leaves derivedStates only once no
                                                // remaining observation holds it.
                                                if (!observations.contains(instance)) {
                                                    ScopeMaps.removeKey(composition.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A group with fewer than 8 slots is the final one, so the walk
                                // ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
            }
            3 -> {
                val scrollNode = second as ScrollLayoutNode
                val placeable = first as LayoutNode
                val scope = arg as AbstractPlaceable
                var scroll = scrollNode.scrollState.position.intValue()
                if (scroll < 0) {
                    scroll = 0
                }
                // The shift is the scroll clamped to the range 0 to offset, then negated. Scroll
                // 120 with offset 80 gives -80, and a negative scroll gives 0.
                val shift = -(if (scroll <= offset) scroll else offset)
                val isVertical = scrollNode.isVertical
                val x = if (isVertical) 0 else shift
                val y = if (!isVertical) 0 else shift
                // isFramePlacement is true only for the duration of this one placement.
                scope.isFramePlacement = true
                AbstractPlaceable.placeWithLayer(scope, placeable, x, y)
                scope.isFramePlacement = false
            }
            4 -> {
                val items = first as List<*>
                val onItem = second as (Any?) -> Any?
                val grid = arg as GridContentScope
                val size = items.size
                // Passes the item count with a null key lambda, so the grid uses its default keys.
                val contentType = ListContentTypeLambda(5, items)
                val cellLambda = ItemCellLambda(items, offset, onItem)
                grid.items(size, null, contentType, ComposableContent(2039820996, cellLambda, true))
            }
            5 -> {
                val callback = first as ItemCallback
                val entry = second as ItemEntryData
                // The entry's id and data are passed to the callback together with offset.
                callback.invoke(entry.id, entry.data, offset)
            }
            6 -> {
                val holder = first as SelectableItems
                val onSelect = second as (Any?) -> Any?
                val index = arg as Int
                // getOrNull lets an out-of-range index do nothing instead of throwing.
                val item = ListUtils.getOrNull(index, holder.items) as SelectableItem?
                if (item != null) {
                    onSelect.invoke(SelectionEvents.create(holder, item, index, offset))
                }
            }
            7 -> {
                val source = first as GridSource
                val config = second as GridConfig
                val grid = arg as GridContentScope
                val span = SpanLambda(1)
                val itemLambda = GridItemLambda(source, offset, config, 1)
                // Adds one item at key offset, spanning according to SpanLambda, with content that
                // renders the source using config.
                GridContentScope.addItem(grid, offset, span, ComposableContent(-1536303719, itemLambda, true), 4)
            }
            8 -> {
                val widths = first as SnapshotStateList<Any?>
                val density = second as DensityScale
                val layoutInfo = arg as TextLayoutInfo
                // The upper 32 bits of the packed size hold the width, which is converted to Dp
                // and stored at index offset.
                val width = density.toDp((layoutInfo.size shr 32).toInt())
                widths[offset] = DpValue(width)
            }
            else -> {
                val scrollLayout = second as VerticalScrollLayout
                val placeable = first as LayoutNode
                val scope = arg as AbstractPlaceable
                // The cursor bounds are computed for the child's width. The scroller gets them
                // along with offset and the child's height, and the child is placed at the
                // negated, rounded scroll offset: 12.6 gives y -13.
                val cursorOffset = scrollLayout.cursorOffset
                val scrollerPosition = scrollLayout.scrollerPosition
                val transformedText = scrollLayout.transformedText
                val layoutHolder = scrollLayout.layoutProvider.invoke()
                val cursorRect = ComposeLayoutKt.cursorBounds(scope, cursorOffset, transformedText, layoutHolder?.layoutInfo, false, placeable.width)
                scrollerPosition.updateBounds(Orientation3.Vertical, cursorRect, offset, placeable.height)
                AbstractPlaceable.placeRelative(scope, placeable, 0, Math.round(-scrollerPosition.offset.floatValue()))
            }
        }
    }
}
