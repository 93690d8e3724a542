package unnamed

/**
 * The search screen's routes: the search screen itself ([INSTANCE], TvingRoute.Search) and a search
 * for a keyword ([MetaSearch], TvingRoute.MetaSearch).
 */
interface SearchRoute : ScreenRoute {
    companion object {
        /** The search screen without a keyword (TvingRoute.Search). */
        @JvmField
        val INSTANCE: SearchRoute = object : SearchRoute {
            override fun toString(): String = "Search"
        }
    }
}

