/*
 * Base activity that applies a theme, keeps the screen's long and short side in a shared size
 * holder, hands edge-to-edge inset setup to a delegate and logs each lifecycle step. onCreate
 * fills the size once from the desktop-mode and multi-window flags. onConfigurationChanged repeats
 * that lookup and, in multi-window mode after an orientation flip, first zeroes the stored size.
 * onStart registers a broadcast receiver that onStop unregisters, and on the first fullscreen
 * start it launches inset collection on the content view's first child. Subclasses can still
 * override onCreate, onConfigurationChanged and onDestroy, but the other lifecycle methods are
 * final.
 */
package net.cj.cjhv.gs.tving.presentation.scheme

import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import androidx.core.content.ContextCompat
import unnamed.ActivityWindowHelper
import unnamed.AppInfoSource
import unnamed.EmptyBroadcastReceiver
import unnamed.LifecycleLogObserver
import unnamed.SchemeCreateJob
import unnamed.ScreenSizeHolder
import unnamed.ScreenStateProvider
import unnamed.WindowInsetsCollector
import unnamed.WindowInsetsHandler
import unnamed.WindowInsetsHandlerImpl
import unnamed.WindowInsetsStateProvider

abstract class SchemeBaseActivity : AppCompatActivity(), WindowInsetsHandler {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var appInfoProvider: AppInfoSource

    /**
     * Replaced on each onStart and passed to unregisterReceiver in onStop, so it stays null until
     * the first start.
     */
    var broadcastReceiver: EmptyBroadcastReceiver? = null

    /**
     * Delegate that setupWindowInsets forwards to, so inset handling lives outside this class.
     */
    val edgeToEdgeHelper = WindowInsetsHandlerImpl()
    /**
     * Set once inset collection has been launched, so repeated onStart calls on this instance
     * never launch it again.
     */
    var contentAttached = false
    /**
     * Orientation seen at the last multi-window configuration change; it starts as portrait, so a
     * first change to landscape in multi-window resets the size.
     */
    var lastOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Holds width as the larger and height as the smaller screen side, whatever the orientation.
     */
    val screenSize = ScreenSizeHolder()

    /**
     * Final so subclasses cannot replace the delegation; onCreate calls it once.
     */
    final override fun setupWindowInsets(
        activity: FragmentActivity,
        stateProvider: WindowInsetsStateProvider,
    ) {
        edgeToEdgeHelper.setupWindowInsets(
            activity,
            stateProvider,
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In multi-window mode an orientation flip clears the stored size, so if getSize below
        // returns null the size stays 0x0 instead of keeping the old values.
        if (super.isInMultiWindowMode()) {
            if (lastOrientation != newConfig.orientation) {
                lastOrientation = newConfig.orientation
                screenSize.width = 0
                screenSize.height = 0
            }
        }

        val isDesktopMode = appInfoProvider.isDesktopModeEnabled(this)

        val isInMultiWindow =
            screenStateProvider.state.value.isInMultiWindow

        screenSize.getSize(
            this,
            isDesktopMode,
            isInMultiWindow,
        )?.let {
            // Sorting the sides keeps the size independent of orientation: a result of (1080,
            // 2340) is stored as width 2340 and height 1080.
            val max = maxOf(it.x, it.y)
            val min = minOf(it.x, it.y)

            if (screenSize.width != max || screenSize.height != min) {
                screenSize.width = max
                screenSize.height = min
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TvingLog.d(String.format(Locale.US, ">> %s::onCreate()", javaClass.simpleName))

        super.onCreate(savedInstanceState)

        setTheme(R.style.DesignTving)

        // Same lookup as onConfigurationChanged, but it writes without comparing because nothing
        // has been stored yet; a null result leaves the holder unchanged.
        run {
            val isDesktopMode = appInfoProvider.isDesktopModeEnabled(this)
            val isInMultiWindow = screenStateProvider.state.value.isInMultiWindow

            screenSize.getSize(
                this,
                isDesktopMode,
                isInMultiWindow,
            )?.let {
                screenSize.width = maxOf(it.x, it.y)
                screenSize.height = minOf(it.x, it.y)
            }
        }

        // Launched in the lifecycle scope, so the job is cancelled when the activity is destroyed.
        lifecycle.coroutineScope.launch(block = SchemeCreateJob(this, null, 1))
        lifecycle.addObserver(LifecycleLogObserver(javaClass.simpleName))

        setupWindowInsets(
            this,
            windowInsetsStateProvider,
        )
    }

    override fun onDestroy() {
        TvingLog.d(String.format(Locale.US, ">> %s::onDestroy()", javaClass.simpleName))
        super.onDestroy()
    }

    final override fun onPause() {
        TvingLog.d(String.format(Locale.US, ">> %s::onPause()", javaClass.simpleName))
        super.onPause()
    }

    final override fun onResume() {
        TvingLog.d(String.format(Locale.US, ">> %s::onResume()", javaClass.simpleName))
        super.onResume()
    }

    final override fun onStart() {
        super.onStart()

        TvingLog.d(String.format(Locale.US, ">> %s::onStart()", javaClass.simpleName))

        // A new receiver is made on each start, so onStop always unregisters the one from the
        // latest start.
        val receiver = EmptyBroadcastReceiver()
        broadcastReceiver = receiver
        // A failed registration is reported to Crashlytics instead of crashing the start.
        try {
            ContextCompat.registerReceiver(
                this,
                receiver,
                IntentFilter(),
                4,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Collection needs the first child of the content frame; if no view has been added yet,
        // the check runs again on the next onStart.
        if (ActivityWindowHelper.isLayoutFullscreen(this) && !contentAttached) {
            val container = findViewById<ViewGroup>(android.R.id.content)
                ?.takeIf { vg -> vg.childCount != 0 }
                ?.getChildAt(0)

            if (container != null) {
                contentAttached = true
                lifecycle.coroutineScope.launch(
                    block = { WindowInsetsCollector(this@SchemeBaseActivity, container)() },
                )
            }
        }
    }

    final override fun onStop() {
        TvingLog.d(String.format(Locale.US, ">> %s::onStop()", javaClass.simpleName))

        // Unregistering can throw, for example after a failed registration in onStart; the error
        // is only logged so super.onStop still runs.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }

        super.onStop()
    }
}
