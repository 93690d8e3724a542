/*
 * Builds a list view with a vertical LinearLayoutManager from a context passed in untyped.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Creates the RecyclerView of a [RecyclerHost] (kind 1). */
class RecyclerFactory(private val host: RecyclerHost, private val kind: Int) : (Any?) -> Any? {
    /**
     * Any argument that is not an Android Context throws ClassCastException.
     */
    override fun invoke(context: Any?): Any? =
        RecyclerView(context as Context).apply { layoutManager = LinearLayoutManager(context) }
}
