/*
 * When invoked, places one of the owner's two tile sets on the placeable: mode 0 uses the second
 * set and any other mode the first, skipping null tiles. Each tile's size and the owner's size for
 * that set are packed into Longs, aligned left-to-right through the owner's configured alignment,
 * and the packed result is unpacked into the position given to placeAt.
 */
package unnamed

class TileLayerVisitor(val owner: TileGrid, val mode: Int) : Function1<AbstractPlaceable, Unit> {
    override fun invoke(placeable: AbstractPlaceable) {
        when (mode) {
            0 -> {
                val tiles = owner.secondTiles
                val ox = owner.secondWidth
                val oy = owner.secondHeight
                var i = 0
                while (i < tiles.size) {
                    val tile = tiles[i]
                    if (tile != null) {
                        // Width takes the high 32 bits and height the low; masking stops a
                        // negative height's sign bits from overwriting the width, so 10 by 20
                        // packs to (10 shl 32) or 20.
                        val pos = owner.config.alignment.align(
                            (tile.width.toLong() shl 32) or (tile.height.toLong() and 0xFFFFFFFFL),
                            (ox.toLong() shl 32) or (oy.toLong() and 0xFFFFFFFFL),
                            LayoutDirection.Ltr
                        )
                        // The high half is x and the low half y.
                        AbstractPlaceable.placeAt(
                            placeable, tile, (pos shr 32).toInt(), (pos and 0xFFFFFFFFL).toInt()
                        )
                    }
                    i++
                }
            }
            else -> {
                val tiles = owner.firstTiles
                val ox = owner.firstWidth
                val oy = owner.firstHeight
                var i = 0
                while (i < tiles.size) {
                    val tile = tiles[i]
                    if (tile != null) {
                        val pos = owner.config.alignment.align(
                            (tile.width.toLong() shl 32) or (tile.height.toLong() and 0xFFFFFFFFL),
                            (ox.toLong() shl 32) or (oy.toLong() and 0xFFFFFFFFL),
                            LayoutDirection.Ltr
                        )
                        AbstractPlaceable.placeAt(
                            placeable, tile, (pos shr 32).toInt(), (pos and 0xFFFFFFFFL).toInt()
                        )
                    }
                    i++
                }
            }
        }
    }
}
