package unnamed

import com.ralromex.domain.home.type.BandType

/** The page repository's list selector (LastsWidgetContent builds it with kind 14); it builds the home config. */
class ItemSelector(@JvmField val kind: Int) {
    companion object {
        /** The home config of the band [bandType]: the band's contents as list items. */
        @JvmStatic
        fun buildHomeConfig(bandType: BandType, contents: () -> List<TvingContent>): Result<HomeConfig> =
            runCatching { contents().map { it.toListItem() } }
    }
}
