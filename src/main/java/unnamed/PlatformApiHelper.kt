/*
 * Wraps newer Android platform calls behind plain functions, most of them one-line forwards to
 * text, media routing, accessibility, view configuration, job scheduling and input method APIs. A
 * few choose a path by SDK level: transition overrides use overrideActivityTransition from API 34
 * and overridePendingTransition before, HDR types come from the display mode or its HDR
 * capabilities, and the pending intent start mode depends on SDK 36. Functions without a version
 * check call the platform method directly, so callers must only use them where that API exists.
 * The object keeps no state, so its functions can be called in any order.
 */
package unnamed

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.os.Build
import android.util.Log
import android.view.SurfaceView
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

object PlatformApiHelper {

  /** The activity's opening (enter) or closing (exit) animations: overrideActivityTransition from API 34, overridePendingTransition before. */
  fun overrideEnterTransition(activity: android.app.Activity, enterResId: Int?, exitResId: Int?) =
    overrideTransition(activity, 0, enterResId ?: 0, exitResId ?: 0)

  /**
   * Type 1 selects the closing transition; null resource ids become 0, as in the enter variant.
   */
  fun overrideExitTransition(activity: android.app.Activity, enterResId: Int?, exitResId: Int?) =
    overrideTransition(activity, 1, enterResId ?: 0, exitResId ?: 0)

  /**
   * The type is passed only to overrideActivityTransition; overridePendingTransition takes no type
   * and applies the two ids to the next transition only.
   */
  private fun overrideTransition(activity: android.app.Activity, type: Int, enterResId: Int, exitResId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) activity.overrideActivityTransition(type, enterResId, exitResId)
    else activity.overridePendingTransition(enterResId, exitResId)
  }

  fun setLineHeight(textView: TextView, unit: Int, lineHeight: Float) {
    textView.setLineHeight(unit, lineHeight)
  }

  fun setRouteListingPreference(router: MediaRouter2, value: RouteListingPreference) {
    router.setRouteListingPreference(value)
  }

  fun setSurfaceLifecycle(surfaceView: SurfaceView) {
    // 2: the surface follows the view's attachment instead of its visibility
    surfaceView.setSurfaceLifecycle(2)
  }

  fun showSystemOutputSwitcher(router: MediaRouter2) = router.showSystemOutputSwitcher()

  fun canUseFullScreenIntent(notificationManager: NotificationManager): Boolean =
    notificationManager.canUseFullScreenIntent()

  /**
   * Jobs scheduled through the returned scheduler live in this named namespace, kept apart from
   * jobs in the default one.
   */
  fun getWorkNamespacedScheduler(scheduler: JobScheduler): JobScheduler =
    scheduler.forNamespace(/* namespace = */ "androidx.work.systemjobscheduler")

  fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction =
    AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

  fun getAxisVelocity(tracker: VelocityTracker, axis: Int): Float = tracker.getAxisVelocity(axis)

  fun getBoundsInWindow(info: AccessibilityNodeInfo, rect: Rect) {
    info.getBoundsInWindow(rect)
  }

  fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? = info.containerTitle

  fun getDeduplicationIds(info: MediaRoute2Info): Set<String> = info.deduplicationIds

  /**
   * Display 0 is the default display; if it is missing the result is an empty array. From API 34
   * the types come from the active display mode, before that from the display's HDR capabilities.
   */
  fun getSupportedHdrTypes(context: Context): IntArray {
    val display = (context.getSystemService("display") as DisplayManager).getDisplay(0)
    if (display != null) {
      val supportedHdrTypes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        display.mode.supportedHdrTypes
      } else {
        display.hdrCapabilities.supportedHdrTypes
      }
      return supportedHdrTypes
    }
    return IntArray(0)
  }

  /**
   * The platform returns whole pixels here and in the slop getter; both widen the value to Float.
   */
  fun getScaledHandwritingGestureLineMargin(configuration: ViewConfiguration): Float =
    configuration.scaledHandwritingGestureLineMargin.toFloat()

  fun getScaledHandwritingSlop(configuration: ViewConfiguration): Float =
    configuration.scaledHandwritingSlop.toFloat()

  /**
   * These fling thresholds depend on the input device, motion axis and source, unlike the older
   * no-argument getters.
   */
  fun getScaledMaximumFlingVelocity(
    configuration: ViewConfiguration,
    inputDeviceId: Int,
    axis: Int,
    source: Int
  ): Int = configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)

  fun getScaledMinimumFlingVelocity(
    configuration: ViewConfiguration,
    inputDeviceId: Int,
    axis: Int,
    source: Int
  ): Int = configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)

  fun getRouteType(info: MediaRoute2Info): Int = info.type

  fun isAccessibilityDataSensitive(info: AccessibilityNodeInfo): Boolean =
    info.isAccessibilityDataSensitive

  fun isRequestFromAccessibilityTool(manager: AccessibilityManager): Boolean =
    manager.isRequestFromAccessibilityTool


  fun sendPendingIntent(pendingIntent: PendingIntent) {
    // A cancelled intent is caught and only logged under the TextClassification tag, so the caller
    // is never told the send failed.
    try {
      val options = ActivityOptions.makeBasic()
      if (Build.VERSION.SDK_INT >= 36) {
        options.setPendingIntentBackgroundActivityStartMode(4)
      } else {
        options.setPendingIntentBackgroundActivityStartMode(1)
      }
      pendingIntent.send(options.toBundle())
    } catch (e: PendingIntent.CanceledException) {
      Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
    }
  }

  fun setAccessibilityDataSensitive(event: AccessibilityEvent, sensitive: Boolean) {
    event.setAccessibilityDataSensitive(sensitive)
  }

  fun setAccessibilityDataSensitive(info: AccessibilityNodeInfo, sensitive: Boolean) {
    info.setAccessibilityDataSensitive(sensitive)
  }

  /**
   * Unlike overrideEnterTransition, nothing happens unless both ids are given; a null in either
   * skips the override entirely.
   */
  @JvmStatic fun overrideOpenTransition(activity: AppCompatActivity, enterAnim: Int?, exitAnim: Int?) {
    if (enterAnim != null && exitAnim != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // 0: opening transition
        activity.overrideActivityTransition(0, enterAnim, exitAnim)
        // Returning here keeps overridePendingTransition from also running on API 34 and above.
        return
      }
      activity.overridePendingTransition(enterAnim, exitAnim)
    }
  }

  @JvmStatic fun overrideCloseTransition(activity: AppCompatActivity, enterAnim: Int?, exitAnim: Int?) {
    if (enterAnim != null && exitAnim != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // 1: closing transition
        activity.overrideActivityTransition(1, enterAnim, exitAnim)
        return
      }
      activity.overridePendingTransition(enterAnim, exitAnim)
    }
  }

  /**
   * Tells the input method which handwriting gestures this editor handles.
   */
  fun setSupportedHandwritingGestures(info: EditorInfo) {
    info.supportedHandwritingGestures = listOf(
      SelectGesture::class.java,
      DeleteGesture::class.java,
      SelectRangeGesture::class.java,
      DeleteRangeGesture::class.java,
      JoinOrSplitGesture::class.java,
      InsertGesture::class.java,
      RemoveSpaceGesture::class.java,
    )
    // Previews are offered only for the select and delete gestures, single and ranged; the other
    // three are supported without a preview.
    info.supportedHandwritingGesturePreviews = setOf(
      SelectGesture::class.java,
      DeleteGesture::class.java,
      SelectRangeGesture::class.java,
      DeleteRangeGesture::class.java,
    )
  }
}
