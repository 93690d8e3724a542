/*
 * Captures a band and its listed items, deriving at construction per-band fields and per-item
 * lists of ids, titles, summaries, payloads and tile codes, with each order raised by one.
 * Equality, hash and string form use only the four constructor values, so the derived fields never
 * affect comparison.
 */
package unnamed

class BandImpression3(
    val band: Band2,
    val bandOrder: Int,
    val bandItemsOrders: List<Int>,
    val bandItems: List<BaseItem>,
) : ImpressionBase {
    val bandId = band.getId()
    val bandLayout = band.layoutType()
    val bandTitle = band.title()
    val bandSubtitle = band.subtitle()
    val bandTag = band.tag()
    val bandCategory = band.category()

    /**
     * Holds each item's getId() value, one entry per item in bandItems order.
     */
    val itemIds = bandItems.map {
        it.getId()
    }
    val itemTitles = bandItems.map {
        it.getTitle()
    }
    val itemSummaries = bandItems.map {
        (AppUtils.itemSummary(it) ?: "")
    }
    /**
     * Only Item4 items contribute, so this list can be shorter than bandItems and its indices need
     * not match.
     */
    val itemData = bandItems.mapNotNull {
        if (it is Item4) it.getData().payload else null
    }

    /**
     * A MultiBand supplies its own bandOrder plus one; any other band uses the constructor's
     * bandOrder plus one, so an order of 2 becomes 3.
     */
    val sequenceOrder: Int = (band as? MultiBand)?.bandOrder?.plus(1) ?: (bandOrder + 1)
    val displayOrder: Int = bandOrder + 1
    val itemDisplayOrders = bandItemsOrders.map { it + 1 }

    val tiles = bandItems.filterIsInstance<CategoryProvider>()
    /**
     * Tiles with a null bannerCode are skipped, so tileKeys can be shorter than tiles.
     */
    val tileKeys = tiles.mapNotNull {
        it.getData().bannerCode
    }

    /**
     * Both values are null when no item is a CategoryProvider; the key is also null when the first
     * tile's bannerCode is null.
     */
    val firstTileKey: String? = tiles.firstOrNull()?.getData()?.bannerCode
    val firstTileEnabled: Boolean? = tiles.firstOrNull()?.getData()?.enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BandImpression3) return false
        if (band != other.band) return false
        if (bandOrder != other.bandOrder) return false
        if (bandItemsOrders != other.bandItemsOrders) return false
        if (bandItems != other.bandItems) return false
        return true
    }

    override fun hashCode(): Int {
        var result = band.hashCode()
        result = 31 * result + bandOrder.hashCode()
        result = 31 * result + bandItemsOrders.hashCode()
        result = 31 * result + bandItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "BandImpression(band=$band, bandOrder=$bandOrder, bandItemsOrders=$bandItemsOrders, bandItems=$bandItems)"
    }
}
