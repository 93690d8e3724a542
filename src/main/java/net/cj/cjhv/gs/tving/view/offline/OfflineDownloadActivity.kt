/*
 * Hosts the download list in an activity: onCreate inflates the layout, paints the status and
 * navigation bars black and places a DownloadFragment created with true into the container view.
 * Back presses go to that fragment first, and when it does not consume one, a confirm dialog asks
 * before leaving; confirming stores a notice flag in preferences and kills the app. Menu
 * selections are forwarded to whatever listener was last passed to setMenuListener. Outside
 * release builds, every key press is also fed to a developer-mode key-order matcher.
 */
package net.cj.cjhv.gs.tving.view.offline

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import build.DeveloperBuildFlags
import com.ralromex.logger.TvingLog
import content.ContentSummary
import dagger.hilt.android.AndroidEntryPoint
import databinding.OfflineDownloadBinding
import developer.DeveloperModeOrderUseCase
import dialog.ConfirmDialog
import download.DownloadFragment
import javax.inject.Inject
import menu.MenuActions.MenuSelectionListener
import menu.MenuEntry
import navigation.ActivityNavigator
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.hidden.DeveloperModeActivity
import offline.OfflineDownloadListener
import preference.PreferenceStore
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import util.ResourceFormatter

@AndroidEntryPoint
class OfflineDownloadActivity : Hilt_OfflineDownloadActivity(), MenuSelectionListener,
    OfflineDownloadListener {

    private val preferences: PreferenceStore = CNApplication.getPreference()
    private var confirmDialog: ConfirmDialog? = null

    private lateinit var binding: OfflineDownloadBinding

    @Inject
    lateinit var matchPressedButtonOrderForDeveloperModeUseCase: DeveloperModeOrderUseCase

    private var downloadFragment: DownloadFragment? = null


    /**
     * The reference is cleared only when the dialog is showing; a dialog that is no longer showing
     * stays referenced until showConfirmDialog overwrites it.
     */
    private fun dismissConfirmDialog() {
        confirmDialog?.takeIf { it.isShowing }?.also {
            it.dismiss()
            confirmDialog = null
        }
    }

    private fun createDismissHandler(): (View) -> Unit = { dismissConfirmDialog() }

    private fun killAppAndSaveNotice() {
        preferences.putValue("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        (application as CNApplication).killApp()
    }

    /**
     * Confirm path: logs, closes the dialog, then writes the notice flag before the app is killed.
     */
    private fun createKillAppHandler(): (View) -> Unit = {
        TvingLog.d("++ tving app kill")
        dismissConfirmDialog()
        killAppAndSaveNotice()
    }

    private fun showConfirmDialog(strMsg: String) {
        val dismissHandler = createDismissHandler()
        val killAppHandler = createKillAppHandler()
        // Each call builds a new dialog and replaces the previous reference; the first callback
        // only closes it, the second kills the app.
        confirmDialog =
            ConfirmDialog(
                this,
                strMsg,
                { dismissHandler(it) },
                { killAppHandler(it) })
        confirmDialog?.show()
    }

    private fun applyBlackStatusBars() {
        // Any exception from the color calls is logged and swallowed so onCreate carries on with
        // default bar colors.
        try {
            ViewUtils.setStatusBarColor(this, R.color.black)
            ViewUtils.setNavigationBarColor(this, R.color.black)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
    }

    /**
     * Stays null until setMenuListener is called; selections arriving before then are dropped.
     */
    private var menuListener: MenuSelectionListener? = null

    override fun setMenuListener(target: MenuSelectionListener) {
        this.menuListener = target
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back never closes the activity directly; it
        // exits only through the dialog's kill path, and does nothing while downloadFragment is
        // null.
        downloadFragment?.let {
            // Ask before leaving when the fragment does not consume the back press
            if (!it.handleBackPress()) {
                showConfirmDialog(ResourceFormatter.getString(null, R.string.main_msgboxendingbanner))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OfflineDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyBlackStatusBars()

        val fragment = DownloadFragment.newInstance(true)
        downloadFragment = fragment
        supportFragmentManager.beginTransaction()
            .b(binding.container.id, fragment)
            .k()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Opens developer mode when the pressed key order matches outside release builds
        if (!DeveloperBuildFlags.isRelease) {
            if (matchPressedButtonOrderForDeveloperModeUseCase.matches(keyCode)) {
                ActivityNavigator.start(this, DeveloperModeActivity::class.java)
            }
        }
        // The key is always passed on to super, whether or not the developer-mode order matched.
        return super.onKeyDown(keyCode, event)
    }

    override fun onMenuItemSelected(
        menuItem: MenuEntry,
        summary: ContentSummary,
        analyticsContentName: String
    ) {
        menuListener?.onMenuItemSelected(menuItem, summary, analyticsContentName)
    }
}
