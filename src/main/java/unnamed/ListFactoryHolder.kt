package unnamed

// What the live menu builds its channel list and its logs with.

/**
 * Builds the live menu's item list from its live bands: each live channel of the bands becomes a
 * [ContentItemWrapper], in band order. With [allBands] false only the first band is read; with
 * [favoritesOnly] only the channels marked favourite are kept. The log info names the first band
 * (its code, header title, model and 1-based order).
 */
class ListFactoryHolder {
    fun buildBands(bands: List<MultiBand>, allBands: Boolean, favoritesOnly: Boolean): Result<BandBuildResult> = runCatching {
        val source = if (allBands) bands else bands.take(1)
        val items = source.flatMap { it.bandItemModels }
            .filterIsInstance<LiveChannel>()
            .filter { !favoritesOnly || it.getData().isFavorite }
            .map { ContentItemWrapper(it) }
        val first = bands.firstOrNull()
        val logInfo = first?.let {
            BandLogInfo(it.bandCode, it.bandHeaderModel.title, it.bandModel, (it.bandOrder + 1).toString())
        }
        BandBuildResult(items, logInfo)
    }
}
