/*
 * Tracks the host activity's screen situation and combines size class, window size, a fullscreen
 * preference, picture-in-picture, DeX mode, orientation, multi-window mode and a folding state
 * into one ScreenState held in a state flow. Lifecycle events call updateState2, which recomputes
 * the state and then either publishes it at once or posts message 1 to a main-looper handler. On
 * ON_DESTROY the provider drops its listeners, its observer and any pending messages, so it is
 * tied to its activity's lifetime.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.MutableStateFlow
import com.ralromex.logger.TvingLog

class ScreenStateProvider2(
    context: Context,
    val preferences: ScreenPreferences
) : ScreenStateProvider, LifecycleEventObserver {
    val activity: AppCompatActivity
    val sizeFlow: androidx.window.layout.WindowInfoTracker
    val mutableState: MutableStateFlow<ScreenState>
    override val state: MutableStateFlow<ScreenState>
        get() = this.mutableState

    val configurationListener: ScreenChangeListener<android.content.res.Configuration>
    val multiWindowListener: ScreenChangeListener<androidx.core.app.MultiWindowModeChangedInfo>
    val pipListener: ScreenChangeListener<androidx.core.app.PictureInPictureModeChangedInfo>
    val handler: Handler

    init {
        // The context must resolve to an AppCompatActivity, or this cast throws during
        // construction.
        this.activity = ActivityUtils.findActivity(context) as AppCompatActivity
        this.sizeFlow = androidx.window.layout.WindowInfoTracker.getOrCreate(activity)
        // This first state is computed before cachedState's initializer has run, so it gets the
        // companion default or the fallback folding state.
        this.mutableState = AppComposeUtils.createStateFlow(computeState(activity))
        this.configurationListener = ScreenChangeListener(this, 0)
        this.multiWindowListener = ScreenChangeListener(this, 1)
        this.pipListener = ScreenChangeListener(this, 2)
        // Messages on this handler reach the callback first; updateState2 posts message 1 here.
        this.handler = Handler(Looper.getMainLooper(), StateHandlerCallback(this, 0))
        val stateInt2 = this.activity.lifecycle
        if (LogConfig.logger != null) {
            TvingLog.d("ScreenStateProvider", "init() called", 3)
        }
        stateInt2.addObserver(this)
        this.activity.addOnConfigurationChangedListener(this.configurationListener)
        this.activity.addOnMultiWindowModeChangedListener(this.multiWindowListener)
        this.activity.addOnPictureInPictureModeChangedListener(this.pipListener)
        // Two coroutines are started against the activity lifecycle, told apart by the last
        // argument.
        ComposeHelpers.launchInLifecycle(
            this.activity,
            ScreenStateProvider2ObserveSuspendLambda(this, null, 0)
        )
        ComposeHelpers.launchInLifecycle(
            this.activity,
            ScreenStateProvider2ObserveSuspendLambda(this, null, 1)
        )
    }

    /**
     * Size, density and orientation are read from the stored activity, while PiP, multi-window and
     * DeX come from the argument; init and updateState2 pass the same activity.
     */
    fun computeState(activity: Activity): ScreenState {
        val sizeResult = this.activity
        val smallestScreenWidthDp = sizeResult.getResources().getConfiguration().smallestScreenWidthDp
        // A value of 0 means undefined and counts as not large, so 600 qualifies and 599 does not.
        val isLargeScreen = smallestScreenWidthDp != 0 && smallestScreenWidthDp >= 600

        val density = android.util.DisplayMetrics.DENSITY_DEVICE_STABLE
        val bigScreen = if (density > 0) {
            // The largest the window can be on this display, from the served window library.
            val windowBounds = androidx.window.layout.WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(sizeResult)
            val height = windowBounds.bounds
            // This uses integer dp of the shorter side: 1080 px at 420 dpi gives 172800 / 420 =
            // 411, which is not big, while 1600 px at 320 dpi gives 800, which is.
            Math.min(height.width(), height.height()) * 160 / density >= 600
        } else {
            false
        }

        // The preference value must be a Boolean, or the cast throws.
        val preferenceFlag = this.preferences.fullscreenState.value as Boolean
        val isInPip = activity.isInPictureInPictureMode()


        val suppressedConfig = activity.getResources().getConfiguration()
        val cls = suppressedConfig.javaClass

        // Samsung DeX: the static constant is compared with the configuration's current value
        val hasDesktopMode = try {
            val fieldEnabled = cls.getField("SEM_DESKTOP_MODE_ENABLED").getInt(cls)
            val fieldValue = cls.getField("semDesktopModeEnabled").getInt(suppressedConfig)
            fieldEnabled == fieldValue
        } catch (e: NoSuchFieldException) {
            false
        } catch (e: IllegalAccessException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }

        val currentOrientation = this.activity.resources.configuration.orientation
        // Only ORIENTATION_LANDSCAPE maps to LANDSCAPE; undefined and every other value fall back
        // to PORTRAIT.
        val orientation = if (currentOrientation != android.content.res.Configuration.ORIENTATION_UNDEFINED
            && currentOrientation != android.content.res.Configuration.ORIENTATION_PORTRAIT
            && currentOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientation.LANDSCAPE
        } else {
            ScreenOrientation.PORTRAIT
        }

        val isInMultiWindow = activity.isInMultiWindowMode()

        val cachedState2 = this.cachedState
        // The folding state comes from this instance's cachedState, then from the shared companion
        // default, then from DefaultTalkUiHelper.
        val stateResult = if (cachedState2 != null) {
            cachedState2
        } else {
            val defaultState = ScreenStateProvider2.defaultState
            if (defaultState != null) {
                defaultState
            } else {
                DefaultTalkUiHelper
            }
        }


        return ScreenState(
            isLargeScreen,
            bigScreen,
            preferenceFlag,
            isInPip,
            hasDesktopMode,
            orientation,
            isInMultiWindow,
            stateResult,
            activity
        )
    }
    /**
     * Declared after init, so its null initializer runs after the first computeState and would
     * overwrite any value set during construction.
     */
    var cachedState: FoldingState? = null

    fun updateState2() {
        if (LogConfig.logger != null) {
            TvingLog.d("ScreenStateProvider", "updateState() called", 3)
        }
        // Drops any message still queued from an earlier call, so at most one deferred message is
        // pending.
        this.handler.removeCallbacksAndMessages(null)
        val newState = computeState(activity)
        val currentState = this.mutableState.value


        val orientationChanged = currentState.orientation != newState.orientation

        // Changes involving PiP, the large-screen flags or the physical size are applied at once;
        // any other change is deferred through the handler
        val oldPiPShouldNotifyState = newState.isInPip && orientationChanged
        val newPiPShouldNotifyState = newState.isInPip && !currentState.isInPip

        // A phone entering PiP has isInPip going from false to true and publishes at once; a phone
        // that only rotates outside PiP posts message 1 instead.
        val shouldEmitInstantly = (oldPiPShouldNotifyState || newPiPShouldNotifyState) ||
                newState.isLargeScreen != currentState.isLargeScreen || (newState.isLargeScreen && orientationChanged) ||
                newState.isPhysicalLargeScreen != currentState.isPhysicalLargeScreen

        if (shouldEmitInstantly) {
            updateStateInternal(newState)
        } else {
            this.handler.sendEmptyMessage(1)
        }
    }

    fun updateStateInternal(newState: ScreenState) {
        if (LogConfig.logger != null) {
            TvingLog.d("ScreenStateProvider", "updateStateInternal() called", 3)
        }
        if (this.mutableState.value != newState) {
            val message = "New state: $newState"
            if (LogConfig.logger != null) {
                TvingLog.i("ScreenStateProvider", message, 3)
            }
            var stateFlow: MutableStateFlow<ScreenState>
            var capture: ScreenState
            // The loop retries compareAndSet until it succeeds, and newState is written whatever
            // value was captured, so the last caller wins.
            do {
                stateFlow = this.mutableState
                capture = stateFlow.value
            } while (!stateFlow.compareAndSet(capture, newState))
        }
    }

    protected fun finalize() {
        if (LogConfig.logger != null) {
            TvingLog.d("ScreenStateProvider", "finalize() called", 3)
        }
    }

    /**
     * ON_START, ON_RESUME and ON_STOP recompute the state, while ON_CREATE, ON_PAUSE and other
     * events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_START -> {
                updateState2()
                return
            }
            LifecycleEvent.ON_RESUME, LifecycleEvent.ON_STOP -> {
                updateState2()
                return
            }
            LifecycleEvent.ON_DESTROY -> {
                // Undoes every registration made in init and clears queued messages, but the last
                // published state stays in the flow.
                source.lifecycle.removeObserver(this)
                this.activity.removeOnConfigurationChangedListener(this.configurationListener)
                this.activity.removeOnMultiWindowModeChangedListener(this.multiWindowListener)
                this.activity.removeOnPictureInPictureModeChangedListener(this.pipListener)
                this.handler.removeCallbacksAndMessages(null)
                return
            }
            else -> return
        }
    }

    companion object {

        /**
         * Shared by all instances and read by computeState whenever an instance has no
         * cachedState.
         */
        var defaultState: FoldingState? = null
    }
}
