package resource

import android.content.Context
import net.cj.cjhv.gs.tving.CNApplication

/** A string resource read from the given context, or from the application's when none is given. */
object ResourceStrings {
    @JvmStatic
    fun getString(context: Context?, id: Int): String =
        (context ?: CNApplication.getInstance()).getString(id)
}
