package unnamed

/** A value a host makes once: kind 2 is the id of the view its child fragments go into. */
class CachedValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = android.view.View.generateViewId()
}
