/*
 * Builds a RecyclerView for the given context, laid out by a GridLayoutManager with the host's
 * spanCount columns; a non-Context argument throws ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Creates the RecyclerView of a [GridHost] (kind 1). */
class GridFactory(private val host: GridHost, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? =
        RecyclerView(context as Context).apply { layoutManager = GridLayoutManager(context, host.spanCount) }
}
