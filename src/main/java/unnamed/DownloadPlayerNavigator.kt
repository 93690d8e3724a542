package unnamed

import android.app.Activity
import com.ralromex.core.domain.config.type.WebViewUrlType

/**
 * Opens the download player for a downloaded item's media code, and the setting and plan pages
 * that a download error dialog offers (the download error dialogs hand this navigator on as their
 * MySettingNavigator).
 */
interface DownloadPlayerNavigator : MySettingNavigator {
    fun launchPlayer(activity: Activity, playUrl: String)

    /** The web address builder of the navigator's web pages. */
    fun webUrlBuilder(): WebUrlBuilder

    /** The plan subscription page's address, as the web address builder joins it. */
    override fun planSubscriptionUrl(): Result<String> = runCatching { webUrlBuilder().buildWebUrl(WebViewUrlType.PlanSubscription) }

    /** Opens the plan subscription page ([url], or the built address when it is null) in the web screen. */
    override fun openPlanSubscribePage(url: String?, activity: Activity) {
        WebPageLauncher.startForResult(activity, 0, url ?: planSubscriptionUrl().getOrNull())
    }
}
