package util

import android.content.Context
import net.cj.cjhv.gs.tving.CNApplication

/** A string resource, read on the given context or, without one, on the application. */
object ResourceStrings {
    @JvmStatic
    fun getString(context: Context?, resId: Int): String = (context ?: CNApplication.getAppContext()).getString(resId)
}
