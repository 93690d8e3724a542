package com.ralromex.core.nav

import unnamed.EventItem

/**
 * A destination of the app's navigation: the main screen's routes (its tabs' back stacks and the
 * screens pushed on them) and the screens a route starts. The main screen takes one as a
 * serialized extra (EXTRA_TVING_ROUTE) and through its route handler (MainActivity.onRoute).
 */
interface TvingRoute : EventItem {
    /** The product list page of [type] (TvingRouteProductListSerializer). */
    data class ProductList(val type: String = "") : TvingRoute {
        constructor(seen: Int, type: String?) : this(if (seen and 1 != 0 && type != null) type else "")
    }
}
