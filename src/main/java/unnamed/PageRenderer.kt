package unnamed

/** What ActionRouter's else branch hands each shown page entry (ListRowLambda kind 8). */
fun interface PageRenderer {
    fun onShown(entry: Any?)
}
