package unnamed

/** A fragment shown as a tab: told when its tab is picked again, and asked whether it is scrolled to the top. */
interface TabFragment {
    fun onTabReselected() {}
    fun isAtTop(): Boolean = true
}
