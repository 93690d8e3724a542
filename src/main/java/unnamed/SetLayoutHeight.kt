package unnamed

/** Sets this view's layout height in pixels and asks for a new layout. */
fun android.view.View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
