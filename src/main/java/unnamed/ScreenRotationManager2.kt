/*
 * Decides the activity's requested orientation from three inputs: an orientation fixed by the
 * caller, an orientation captured by lock(), and the state of a screen-state provider. From
 * construction on, it observes the activity lifecycle. It watches the system auto-rotate setting
 * between start and stop, and on stop it ends any detection run by the inner
 * ScreenRotationManager. lock() pins the current orientation. unlock() restores a given
 * orientation, the sensor-based choice on physically large displays, or the captured one. Large
 * screens always get sensor rotation.
 */
package unnamed

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralromex.logger.TvingLog

class ScreenRotationManager2(
  context: Context,
  private val orientationStore: ScreenStateProvider,
) : LifecycleEventObserver {
  private val activity = context.requireActivity()
  /**
   * Started by rotateTo through detect() and ended by syncLock through stop().
   */
  private val orientationLock = ScreenRotationManager(activity)

  /**
   * Set only by setFixedOrientation and never cleared here; null makes resolveOrientation fall
   * back to the sensor.
   */
  private var fixedOrientation: ScreenOrientation? = null
  /**
   * Captured by lock(), read by unlock() when no orientation is passed, and cleared at the end of
   * every unlock().
   */
  private var lockedOrientation: ScreenOrientation? = null

  /**
   * Its callbacks run on the main looper; it is registered only between ON_START and ON_STOP.
   */
  private val rotationObserver = RotationSettingObserver(this, Handler(Looper.getMainLooper()), 1)

  init {
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", "init() called", 3)
    }
    activity.lifecycle.addObserver(this)
  }

  /**
   * Only LANDSCAPE and PORTRAIT map to a value; any other value throws. The landscape mapping is
   * the sensor variant, so both landscape directions are allowed.
   */
  private fun toRequestedOrientation(mode: ScreenOrientation): Int {
    return when (mode) {
      ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun resolveOrientation(): Int {
    // Requires the store to be a ScreenStateProvider2, because its state is read through that type
    // here.
    if ((orientationStore as ScreenStateProvider2).state.value.isLargeScreen) {
      return ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    // Example: a fixed PORTRAIT on a small screen gives SCREEN_ORIENTATION_PORTRAIT; with no fixed
    // orientation the result is SCREEN_ORIENTATION_SENSOR.
    return fixedOrientation ?.let(::toRequestedOrientation)
      ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR
  }

  fun lock() {
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", "lock() called", 3)
    }
    // Stops any running detection without a target orientation before the current orientation is
    // captured.
    syncLock(false)
    lockedOrientation = orientationStore.state.value.orientation
    // SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current, and unlock() tests for
    // exactly this value.
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
  }

  fun rotateTo(orientation: ScreenOrientation) {
    val message = "rotateTo() called with: orientation = $orientation"
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", message, 3)
    }

    activity.requestedOrientation = toRequestedOrientation(orientation)

    // Detection starts only on physically large displays, and only when the target differs from
    // the fixed orientation.
    if (activity.isLargeScreenWithLargeResolution() &&
      orientation != fixedOrientation
    ) {
      orientationLock.detect(orientation)
    }
  }

  fun setFixedOrientation(orientation: ScreenOrientation) {
    val message = "setFixedOrientation() called with: orientation = $orientation"
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", message, 3)
    }
    fixedOrientation = orientation
  }

  /**
   * When no detection is running this does nothing; otherwise detection stops with
   * resolveOrientation()'s value when the argument is true, or with null when it is false.
   */
  fun syncLock(shouldSyncWithOrientationLock: Boolean) {
    if (!orientationLock.detecting) {
      return
    }

    orientationLock.stop(
      if (shouldSyncWithOrientationLock) {
        resolveOrientation()
      } else {
        null
      }
    )
  }

  protected fun finalize() {
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", "finalize() called", 3)
    }
  }

  fun unlock(orientationToRestore: ScreenOrientation? = null) {
    val message = "unlock() called with: orientationToRestore = $orientationToRestore"
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", message, 3)
    }

    // Acts only while the lock is still in force; lockedOrientation is cleared in either case.
    if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
      // Priority: the explicit orientation first, then sensor-based resolution on physically large
      // displays, then the orientation captured at lock time, then the store's current
      // orientation.
      activity.requestedOrientation = orientationToRestore?.let(::toRequestedOrientation)
        ?: if (activity.isLargeScreenWithLargeResolution()) {
          resolveOrientation()
        } else {
          toRequestedOrientation(lockedOrientation ?: orientationStore.state.value.orientation)
        }
    }

    lockedOrientation = null
  }

  /** Frees rotation: the activity follows the sensor again, or the fixed orientation when one is set. */
  fun unlockOrientation() {
    activity.requestedOrientation = resolveOrientation()
  }

  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) = when (event) {
    Lifecycle.Event.ON_START -> initialize()
    Lifecycle.Event.ON_STOP -> release()
    // Detaches on destroy so the finished activity stops calling this observer.
    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
    else -> Unit
  }

  private fun initialize() {
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", "initialize() called", 3)
    }
    // Descendant URIs are included, so the observer hears any change to the auto-rotate setting
    // while started.
    activity.contentResolver.registerContentObserver(
      Settings.System.getUriFor(
        Settings.System.ACCELEROMETER_ROTATION,
      ),
      true,
      rotationObserver,
    )

  }

  private fun release() {
    if (LogConfig.logger != null) {
      TvingLog.d("ScreenRotationManager", "release() called", 3)
    }
    activity.contentResolver.unregisterContentObserver(rotationObserver)
    // Ends any detection still running and hands it the orientation that resolveOrientation()
    // picks.
    syncLock(true)
  }
}

/**
 * A large screen (smallest width of 600 dp or more) on a display that is also physically large:
 * the shortest side of its largest window measures 600 dp or more.
 */
private fun android.app.Activity.isLargeScreenWithLargeResolution(): Boolean {
  if (resources.configuration.smallestScreenWidthDp < 600) {
    return false
  }
  // Uses the device's stable density, not the current configuration's, so display-size scaling
  // does not change the result.
  val density = android.util.DisplayMetrics.DENSITY_DEVICE_STABLE
  if (density <= 0) {
    return false
  }
  val bounds = androidx.window.layout.WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(this).bounds
  // Example: a 1600x2560 px window at density 320 gives 1600 * 160 / 320 = 800 dp, which passes;
  // at density 480 it gives 533 dp, which fails.
  return minOf(bounds.width(), bounds.height()) * 160 / density >= 600
}
