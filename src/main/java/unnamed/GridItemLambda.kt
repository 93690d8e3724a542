/*
 * Renders one lazy-grid cell for a given index. The four untyped arguments are cast to a scope, an
 * index, a composer and change flags. The flags either let the composer skip the cell or lead to a
 * fixed-width, padded box whose content is a GridCellContent lambda for the item.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class GridItemLambda(
    val items: List<ContentVo>,
    val columnCount: Int,
    val entries: List<ContentVo>,
    val gridState: LastsWidgetContent
) : Lambda<Unit>(4), ItemContentFunction {

    override fun invoke(
        scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?
    ): Any {
        val itemScope = scopeArg as GridItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()

        var dirty = changed
        // When `changed` has neither the 2 nor the 4 bit set, the composer is asked about the
        // scope: 4 if it changed, otherwise 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The skip needs bits 0x80, 0x10 and 0x02 set and bit 0x01 clear, and the composer must be
        // skipping. Otherwise the cell is composed again.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceGroup(-1467621750)
            // Example: with columnCount 3 and index 2, the start padding is 4 and the end padding
            // is 16, so the width is itemWidth + 20.
            val isStartColumn = index % columnCount == 0
            val isEndColumn = (index + 1) % columnCount == 0
            val horizontalOuterStart = if (isStartColumn) 16 else 4
            val horizontalOuterEnd = if (isEndColumn) 16 else 4
            // Only index entries.size - 1 gets the bottom padding of 16, even though the cell is
            // taken from `items`.
            val verticalPadding = if (index != entries.size - 1) 8 else 16

            // outer columns get the wider edge padding, the last item a wider bottom
            val modifier = fixedWidth(gridState.itemWidth + horizontalOuterStart + horizontalOuterEnd)
                .withPadding(start = horizontalOuterStart.toFloat())
                .withPadding(end = horizontalOuterEnd.toFloat())
                .withPadding(bottom = verticalPadding.toFloat())
            val content = composableLambda(271790083, GridCellContent(gridState, item, index), composer)
            CellBox(modifier, BoxAlignments.TopStart, content, composer, 384, 0)
            composer.endGroup(false)
        }

        return Unit
    }
}
