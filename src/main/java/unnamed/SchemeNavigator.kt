package unnamed

import android.content.Context

/** Opens the screens that a deep link can lead to outside the main screen. */
interface SchemeNavigator {
    fun openScaleupIntro(context: Context, skipTtv: Boolean)

    fun openScaleupWeb(context: Context, url: String, page: String?, title: String?)
}
