/*
 * Runs one of several function bodies from a single Function1 class, chosen by lambdaId. The
 * bodies record derived-state reads, filter formats, place a horizontally scrolled child, emit
 * lazy-list items, and place a row's children. Each instance keeps up to three captured objects
 * and one captured Int. Every branch casts those captures to the types its body expects, so a
 * constructor call with the wrong capture types fails with ClassCastException only when invoke
 * runs. The generic constructor takes lambdaId directly, while two convenience constructors fix it
 * to 3 or 6 and reorder their arguments into the capture slots.
 */
package unnamed

/**
 * Several function bodies sharing one class; [lambdaId] selects the body that [invoke] runs.
 */
class ContentLambda17 : Function1<Any?, Any?> {
    /**
     * Any value outside 0..5 falls through to the row-placement branch.
     */
    val lambdaId: Int
    /**
     * The meaning of each capture depends on lambdaId; the casts at the top of each branch define
     * it.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val capturedInt: Int

    /**
     * Fixes lambdaId to 3. Note that options goes into captured2 and onItem into captured3,
     * regardless of parameter order.
     */
    constructor(itemsHolder: ItemsHolder, capturedInt: Int, options: ItemOptions, onItem: Function1<*, *>) {
        lambdaId = 3
        captured1 = itemsHolder
        this.capturedInt = capturedInt
        captured2 = options
        captured3 = onItem
    }

    override fun invoke(arg: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                val derivedState = captured1 as DerivedState
                val nestedLevel = captured2 as IntHolder
                val dependencies = captured3 as ObjectIntMap
                // A calculation that reads its own derived state would form a cycle, so it fails
                // at once.
                if (arg === derivedState) {
                    error("A derived state calculation cannot read itself")
                }
                if (arg is StateObject) {
                    // The read's depth relative to the captured base level; for example,
                    // nestedLevel 5 with capturedInt 3 gives 2.
                    val readLevel = nestedLevel.value - capturedInt
                    // findKeyIndex is negative for an absent key, so Int.MAX_VALUE makes minOf
                    // keep readLevel on the first read of that object.
                    val index = dependencies.findKeyIndex(arg)
                    // Keeps the smallest level seen for each dependency. If 1 is stored and a
                    // later read has level 2, the entry stays 1.
                    dependencies.set(minOf(readLevel, if (index >= 0) dependencies.values[index] else Int.MAX_VALUE), arg)
                }
                Unit
            }

            1 -> {
                val reference = captured1 as androidx.media3.common.b
                val excludedKeys: Set<*> = captured2 as LinkedHashSet<*>
                val preferredKey = captured3 as String?
                val format = arg as androidx.media3.common.b
                var matches = false
                // A null requiredType lets a format of any type through.
                val requiredType = reference.n
                if (requiredType == null || format.n == requiredType) {
                    val key = FormatKeys.keyOf(format)
                    val height = format.v
                    // Example with capturedInt 1080. When preferredKey and key are both non-null,
                    // height 480 passes. Otherwise height must lie in [720, 1080), so 480 fails
                    // and 720 passes. A key found in excludedKeys rejects the format in every
                    // case.
                    if ((key == null || !excludedKeys.contains(key)) &&
                        (if (preferredKey != null && key != null) height < capturedInt else 720 <= height && height < capturedInt)
                    ) {
                        matches = true
                    }
                }
                matches
            }

            2 -> {
                val scrollModifier = captured1 as HorizontalScrollModifier
                val measureScope = captured2 as LayoutMeasureScope
                val placeable = captured3 as Placeable
                val scope = arg as PlacementScope
                val cursorOffset = scrollModifier.cursorOffset
                val scrollerPosition = scrollModifier.scrollerPosition
                val transformedText = scrollModifier.transformedText
                val textLayoutResult = scrollModifier.textLayoutResultProvider.invoke()?.value
                // The cursor rectangle is computed against the placeable's width, with RTL passed
                // as a flag taken from the measure scope's layout direction.
                val cursorRect = ScrollCursor.getCursorRectInScroller(
                    scope,
                    cursorOffset,
                    transformedText,
                    textLayoutResult,
                    measureScope.layoutDirection == LayoutDirection.Rtl,
                    placeable.width
                )
                // Must run before placement, because the next line reads the offset this update
                // may change.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, capturedInt, placeable.width)
                // The child is shifted by the negated, rounded scroll offset. An offset of 12.6
                // places it at x = -13.
                PlacementScope.placeRelative(scope, placeable, Math.round(-scrollerPosition.offsetState.floatValue), 0)
                Unit
            }

            3 -> {
                val itemsHolder = captured1 as ItemsHolder
                val options = captured2 as ItemOptions
                val onItem = captured3 as Function1<*, *>
                val scope = arg as LazyScope
                // A leading item, then one item per element, then a trailing item. This call order
                // fixes their positions in the list.
                LazyScope.itemWithDefaults(scope, null, null, ListSingletons.leadingItem, 3)
                // The size is read when the lazy scope is built, so it reflects itemsHolder.items
                // at that moment.
                val size = itemsHolder.items.size
                val itemContent = IndexedItemContent(itemsHolder, capturedInt, options, onItem)
                LazyScope.itemsWithDefaults(scope, size, null, ComposableLambda(-1595197340, itemContent, true), 6)
                LazyScope.itemWithDefaults(scope, null, null, ListSingletons.trailingItem, 3)
                Unit
            }

            4 -> {
                val list = captured1 as List<*>
                val onItem = captured2 as Function1<*, *>
                val itemArgs = captured3 as ItemArgs
                val scope = arg as LazyScope
                val size = list.size
                // No key function is passed here, unlike branch 5, which builds keys from the
                // list.
                val contentType = IndexedLambda(22, list)
                val itemContent = ItemsContentLambda(list, onItem, itemArgs, capturedInt)
                scope.items(size, null, contentType, ComposableLambda(2039820996, itemContent, true))
                Unit
            }

            5 -> {
                val list = captured1 as List<*>
                val onItem = captured3 as Function1<*, *>
                val scope = arg as LazyScope
                val keyFactory = SimpleLambda(4)
                val size = list.size
                val key = BoundLambda(24, keyFactory, list)
                val contentType = IndexedLambda(26, list)
                // captured2 is passed through uncast as the item content's second argument.
                val itemContent = ItemsContentLambda(list, captured2, onItem, capturedInt)
                scope.items(size, key, contentType, ComposableLambda(802480018, itemContent, true))
                Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = captured1 as Array<Placeable>
                val rowPolicy = captured2 as RowPolicy
                val positions = captured3 as IntArray
                val scope = arg as PlacementScope
                // index walks positions in step with placeables, so positions needs at least as
                // many entries as there are placeables.
                var index = 0
                for (placeable in placeables) {
                    val parentData = placeable.parentData as? RowColumnData
                    val crossAxisAlignment = parentData?.crossAxisAlignment
                    // The child's own alignment wins over the row's vertical alignment
                    val y = crossAxisAlignment?.align(capturedInt, placeable.height, LayoutDirection.Ltr)
                        ?: rowPolicy.verticalAlignment.align(placeable.height, capturedInt)
                    // x comes from the precomputed positions and y from the alignment above, with
                    // capturedInt as the space both alignments measure against.
                    PlacementScope.place(scope, placeable, positions[index], y)
                    index++
                }
                Unit
            }
        }
    }

    /**
     * Generic constructor. Note that capturedInt is the fourth argument and lambdaId the last.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, capturedInt: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.capturedInt = capturedInt
    }

    /**
     * Fixes lambdaId to 6, which no branch names, so invoke runs the else placement branch.
     * positions lands in captured3.
     */
    constructor(placeables: Array<Placeable>, rowPolicy: RowPolicy, capturedInt: Int, positions: IntArray) {
        lambdaId = 6
        captured1 = placeables
        captured2 = rowPolicy
        this.capturedInt = capturedInt
        captured3 = positions
    }
}
