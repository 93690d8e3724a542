package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The update step of an AndroidView that shows a list (kinds 9 and 10): the view takes the current adapter. */
class ViewUpdateLambda(private val kind: Int, private val host: Any?, private val adapter: RecyclerView.Adapter<*>) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        (view as RecyclerView).adapter = adapter
        return Unit
    }
}
