// Pages of a content list as BandPageLoader loads them, and the outcome it hands to the screen.
package unnamed

import com.ralromex.domain.home.type.BandType

data class ContentPage(val items: List<Any>, val title: String?, val bandType: BandType)

data class ContentListPage(val items: List<TvingContent>, val nextUrl: String?)

data class LoadedPage(val items: List<Any>, val title: String?, val scrollIndex: Int, val scrollOffset: Int)

data class LoadError(val error: Exception) {
    val message: String? get() = error.message
}
