/*
 * Opens the intro and legacy web screens and builds the Tab for a "more" path. Intro launches
 * clear the task and finish the calling activity. Restart uses caller-supplied flags and carries
 * over the old intent's data and extras. Web launches cast the injected managers to concrete types
 * to read the adult state and an access token.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import com.ralromex.web.legacy.ScaleupWebActivity

class ScaleupNavigator(
    @JvmField val sharingRepository: SharingRepository,
    @JvmField val urlResolver: UrlResolver,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val tokenSource: AnalyticsLogger,
    @JvmField val componentHolder: ComponentHolder,
    @JvmField val authStateManager: AuthStateManager,
) : AppNavigator, SchemeNavigator {

    /**
     * Builds the BFF "more" URL from the part of [path] after "more".
     */
    fun buildMoreUrl(path: String): Tab {
        // The path is written to a Bundle under one key and read straight back, so the Tab gets
        // exactly that string.
        val bundle = Bundle()
        bundle.putString(
            "MORE_BAND_CONTENT_MORE_URL",
            "/bff/app/v3/more" + StringUtils2.afterDelimiter(path, "more", path)
        )
        return Tab(bundle.getString("MORE_BAND_CONTENT_MORE_URL").orEmpty())
    }

    override fun openScaleupIntro(context: Context, skipTtv: Boolean) {
        // An intro context returns early, so a second intro is not stacked on the first.
        if (ActivityUtils.findActivity(context) is ScaleupIntroActivity) return

        Intent(context, ScaleupIntroActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (skipTtv) putExtra("skip_ttv", true)
            context.startActivity(this)
        }
        // The caller's activity is finished after the start call; if no activity is found, nothing
        // is finished.
        ActivityUtils.findActivity(context)?.finish()
    }

    /** Starts the app over from the intro screen with [flags], keeping [intent]'s data and extras, and closes [activity]. */
    override fun restart(activity: Activity, flags: List<Int>, intent: Intent?) {
        val restart = Intent(activity, ScaleupIntroActivity::class.java)
        flags.forEach { restart.addFlags(it) }
        if (intent != null) {
            restart.data = intent.data
            intent.extras?.let { restart.putExtras(it) }
        }
        activity.startActivity(restart)
        activity.finish()
    }

    override fun openScaleupWeb(context: Context, url: String, page: String?, title: String?) {
        Intent(context, ScaleupWebActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val isAdult = (authStateManager as SignInStateRefresher).adultState.enabled.value as Boolean
            // A failed token lookup is logged and leaves the token empty instead of aborting the
            // launch.
            val getToken = runCatching { (tokenSource.target as LogHelper).tokenProvider.accessToken }
            getToken.exceptionOrNull()?.let { TvingLog.e(it) }
            val token = (getToken.getOrNull() as String?).orEmpty()

            var finalUrl = url
            val originalUrl = finalUrl

            // Pages ending in "_t.do" get the token appended as a query parameter.
            val queryIndex = StringUtils2.indexOfText(originalUrl, "?", 0, false, 6)
            val hasQuery = queryIndex != -1
            val path = if (hasQuery) originalUrl.substring(0, queryIndex) else originalUrl
            // The adult state must also be on: "/a/b_t.do" becomes "/a/b_t.do?TOKEN=" plus the
            // token, and "/a/b_t.do?x=1" gets "&TOKEN=" instead. With the state off, the URL is
            // unchanged.
            val flag = path.endsWith("_t.do") && isAdult
            if (flag) {
                if (hasQuery) finalUrl = "$originalUrl&"
                else finalUrl = "$originalUrl?"
                finalUrl += "TOKEN=$token"
            }

            putExtra("setURL", finalUrl)
            putExtra("RedirectActivity", "CNOldMainActivity")
            // A null or empty page falls back to "Wrapping". The title is passed as given, even
            // when null.
            putExtra("setPage", if (page.isNullOrEmpty()) "Wrapping" else page)
            putExtra("setTitle", title)
            putExtra("fromurlscheme", true)
            context.startActivity(this)
        }
    }
}
