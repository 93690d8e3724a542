package net.cj.cjhv.gs.tving.presentation.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import unnamed.AccountRepository
import unnamed.AnalyticsEventCollector
import unnamed.AuthStateManager
import unnamed.DeepLinkMatcher
import unnamed.OneLinkManager
import unnamed.PendingDeepLinkHolder
import unnamed.PreferenceStore
import unnamed.SchemeNavigator
import unnamed.ScreenDependencies

/** Takes the app's deep links (tvingapp:// and app links) and hands each to the main screen, through the intro when the app is not running. */
@AndroidEntryPoint
class ScaleupSchemeActivity : Hilt_ScaleupSchemeActivity() {
    @Inject lateinit var authStateManager: AuthStateManager
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var eventCollector: AnalyticsEventCollector
    @Inject lateinit var preference: PreferenceStore
    @Inject lateinit var schemeNavigator: SchemeNavigator
    @Inject lateinit var schemeAppConfig: ScreenDependencies
    @Inject lateinit var appLinkManager: DeepLinkMatcher
    @Inject lateinit var oneLinkManager: OneLinkManager
    @Inject lateinit var pendingDeepLinkHolder: PendingDeepLinkHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        TvingLog.d(">> ScaleupSchemeActivity::onCreate() uri=$uri")
        if (uri != null && isAppLink(uri)) route(uri)
        finish()
    }

    private fun isAppLink(uri: Uri): Boolean = when (uri.scheme) {
        "tvingapp" -> !uri.host.isNullOrEmpty()
        "http", "https" -> !uri.host.isNullOrEmpty()
        else -> false
    }

    /**
     * The screen that an app link's action host names, as the older intro moved to it: "play" the player of the content
     * "cd" in the main screen (a live channel with type "ch", a movie with "mv"), "login" the login screen, which returns
     * to the main screen; null for the other links, which the main screen takes as they are.
     */
    private fun screenOf(uri: Uri): Intent? = when (uri.takeIf { it.scheme == "tvingapp" }?.host) {
        "play" -> Navigator.intentOf(this, "PLAYER", Bundle().apply {
            putString("CODE", uri.getQueryParameter("cd"))
            putString("TYPE", when (uri.getQueryParameter("type")) { "ch" -> "LIVE"; "mv" -> "MOVIE"; else -> null })
        })
        "login" -> Intent(this, OnBoardingLoginActivity::class.java).putExtra("RedirectActivity", MainActivity::class.java.name)
        else -> null
    }

    private fun route(uri: Uri) {
        if (!MainActivity.isAlive) {
            // The intro forwards data, action and extras to the main screen once the start is done.
            startActivity(Intent(this, ScaleupIntroActivity::class.java).setData(uri).setAction(intent.action).putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else if (pendingDeepLinkHolder.ready.value) {
            startActivity(screenOf(uri) ?: Intent(this, MainActivity::class.java).setData(uri).setAction(intent.action).putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        } else {
            pendingDeepLinkHolder.hold(uri)
        }
    }
}
