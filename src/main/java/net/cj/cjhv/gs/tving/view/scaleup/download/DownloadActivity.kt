/*
 * Hosts the download screen in one container. It shows either the download list or a
 * region-restricted screen, based on an intent flag checked by the view model. Menu selections
 * from the download menu dialog go to whichever listener was last registered through
 * setMenuListener. When started with the ending-dialog flag, back press stores a notice preference
 * and closes the task's activities. Each resume sends a local close broadcast.
 */
package net.cj.cjhv.gs.tving.view.scaleup.download

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.BackPressHandler
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDownloadBinding
import downloadlist.DownloadListFragment
import unnamed.DownloadSummary
import immersive.applyImmersive
import insets.InsetValues
import menu.DownloadMenuDialog
import menu.DownloadMenuItem
import menuhost.DownloadMenuHost
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import prefs.AppPreferences
import region.RegionRestrictedFragment
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import viewext.updateInsetPadding

@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity(), DownloadMenuDialog.Listener, DownloadMenuHost {

    companion object

    private lateinit var binding: ActivityDownloadBinding
    /**
     * Holds one listener at a time. A later call replaces it, and selections made before any
     * registration are dropped.
     */
    private var menuListener: DownloadMenuDialog.Listener? = null
    private val backPressHandler = BackPressHandler()
    private val viewModel: DownloadViewModel by viewModels()
    /**
     * Taken from the application component when the activity is constructed, before onCreate runs.
     */
    private val preferences3: AppPreferences = CNApplication.getApplicationComponent().getPreferences()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowStyle()
        // Both extras default to false when the intent lacks them.
        addContentFragment(intent.getBooleanExtra("KEY_IS_UNAVAILABLE_REGION", false))
        showEndingDialogIfNeeded(intent.getBooleanExtra("KEY_IS_SHOW_ENDING_DIALOG", false))
    }

    private fun getMainViewModel(): DownloadViewModel {
        return viewModel
    }

    override fun setMenuListener(target: DownloadMenuDialog.Listener) {
        this.menuListener = target
    }

    override fun onMenuItemSelected(menuItem: DownloadMenuItem, summary: DownloadSummary) {
        menuListener?.onMenuItemSelected(menuItem, summary)
    }

    private fun showEndingDialogIfNeeded(showEndingDialog: Boolean) {
        if (showEndingDialog) {
            // Registered against this activity's lifecycle, so the callback follows that lifecycle
            // instead of needing manual removal.
            registerBackPressCallback(this, lifecycle) { finishWithNoticeDismissed() }
        }
    }

    private fun finishWithNoticeDismissed() {
        preferences3.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. The preference is written first so it is saved before closing.
        finishAffinity()
    }

    fun registerBackPressCallback(
        fragmentActivity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit,
    ) {
        backPressHandler.register(fragmentActivity, lifecycle, onBackPressed)
    }

    private fun addContentFragment(isUnavailableRegion: Boolean) {
        // An existing list fragment, for example one restored after recreation, is kept instead of
        // being replaced. A restored region-restricted fragment is still replaced.
        val current = supportFragmentManager.findFragmentById(binding.container.id)
        if (current is DownloadListFragment) {
            return
        }

        // The view model makes the final decision from the intent flag. The flag is also passed to
        // the list fragment when the region is not blocked.
        val fragment = if (getMainViewModel().isRegionBlocked(isUnavailableRegion)) {
            RegionRestrictedFragment.newInstance()
        } else {
            DownloadListFragment.newInstance(isUnavailableRegion)
        }

        supportFragmentManager.s()
            .r(binding.container.id, fragment)
            .h()
    }

    private fun applyWindowStyle() {
        applyImmersive(false)
        // Failures setting bar colors are logged and ignored so onCreate still finishes.
        try {
            ViewUtils.setStatusBarColor(this, R.color.black)
            ViewUtils.setNavigationBarColor(this, R.color.black)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
    }

    override fun applyWindowInsets(view: View, windowInsetsState: InsetValues) {
        // Only the bottom inset is applied, as padding on the given view.
        view.updateInsetPadding(bottom = windowInsetsState.bottomInset)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, to any receiver registered for this action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("net.cj.cjhv.gs.tving.ACTION_CLOSE"))
    }
}
