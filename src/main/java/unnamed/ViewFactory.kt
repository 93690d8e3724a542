/*
 * A singleton factory that turns an untyped Context argument into a new plain View; any other
 * argument type fails the cast.
 */
package unnamed

import android.content.Context
import android.view.View

class ViewFactory private constructor() : ViewFactoryRef() {
    override fun invoke(context: Any?): Any? = View(context as Context)

    companion object {
        @JvmField val INSTANCE = ViewFactory()
    }
}
