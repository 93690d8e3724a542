package unnamed

import android.content.Context

/** Opens the app's info screens (notices, customer support, policies…) and web pages ([InfoPageNavigator]). */
interface InfoNavigation {
    fun openInfoPage(context: Context, pageType: InfoPageType, title: String?, url: String?)

    fun openUrl(context: Context, url: String, title: String?)
}
