package unnamed

import com.ralromex.domain.home.type.BandType

// Pages of a content list as BandPageLoader loads them, and the outcome it hands to the screen.

data class ContentPage(val items: List<Any>, val title: String?, val bandType: BandType)
