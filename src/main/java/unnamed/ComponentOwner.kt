package unnamed

/** A tab's content fragment: whether its list is at the top, and what a refresh, a reselected tab or a back press does to it. */
interface ComponentOwner {
    fun isAtTop(): Boolean
    fun onRefresh() {}
    fun onReselected() {}
    fun onBackPressed() {}
}
