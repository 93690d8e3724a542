package unnamed

import android.content.Context

/** Something that can be asked to refresh: a widget (given its context) or a screen (told whether it has tabs). */
interface RefreshCallback {
    fun onRefresh(context: Context) {}
    fun onRefresh(hasTab: Boolean) {}
}
