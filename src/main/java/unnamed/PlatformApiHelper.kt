package unnamed

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.ColorSpace
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.display.DisplayManager
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.os.Build
import android.text.GraphemeClusterSegmentFinder
import android.text.SegmentFinder
import android.util.Log
import android.view.SurfaceView
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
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

/**
 * Thin wrappers over newer framework calls; callers are expected to check the API level before
 * reaching any method here.
 */
object PlatformApiHelper {

  fun setLineHeight(textView: TextView, unit: Int, lineHeight: Float) {
    textView.setLineHeight(unit, lineHeight)
  }

  fun setRouteListingPreference(router: MediaRouter2, value: RouteListingPreference) {
    router.setRouteListingPreference(value)
  }

  /**
   * Passes the raw lifecycle constant rather than a named one, so the value must match the
   * framework's attachment-based lifecycle.
   */
  fun setSurfaceLifecycle(surfaceView: SurfaceView) {
    // 2: the surface follows the view's attachment instead of its visibility
    surfaceView.setSurfaceLifecycle(2)
  }

  fun showSystemOutputSwitcher(router: MediaRouter2) = router.showSystemOutputSwitcher()

  /**
   * Every item gets no flags, no subtext and no custom message; only route id and selection
   * behavior come from the config.
   */
  fun buildRouteListingPreference(config: RouteListingConfig): RouteListingPreference {
    return RouteListingPreference.Builder()
      .setItems(config.items.map {
        RouteListingPreference.Item.Builder(it.routeId)
          .setFlags(0)
          .setSubText(0)
          .setCustomSubtextMessage(null)
          .setSelectionBehavior(it.selectionBehavior)
          .build()
      })
      .setLinkedItemComponentName(null)
      .setUseSystemOrdering(config.useSystemOrdering)
      .build()
  }

  /**
   * Adds one bounds entry per layout line overlapping the vertical span of bounds; an empty box
   * adds nothing.
   */
  fun addVisibleLineBounds(
    builder: CursorAnchorInfo.Builder,
    selection: SelectionValue,
    bounds: CharBox
  ) {
    if (!bounds.isEmpty) {
      val layout = selection.layout
      // For a layout with zero lines this gives 0 rather than -1, so the coerceIn range below
      // stays valid.
      val lastLine = (layout.lineCount - 1).coerceAtLeast(0)
      // Clamping keeps positions above or below the text on the first or last line. Example: 5
      // lines and a bottom past the end gives endLine 4.
      val startLine = layout.getLineForVerticalPosition(bounds.top).coerceIn(0, lastLine)
      val endLine = layout.getLineForVerticalPosition(bounds.bottom).coerceIn(0, lastLine)
      // Horizontal extents come from selection, vertical extents from the layout itself.
      for (line in startLine..endLine) {
        builder.addVisibleLineBounds(
          selection.getLineLeft(line),
          layout.getLineTop(line),
          selection.getLineRight(line),
          layout.getLineBottom(line)
        )
      }
    }
  }

  /**
   * Same loop as addVisibleLineBounds; keep the two in step when changing either.
   */
  fun addVisibleLineBoundsInRange(
    builder: CursorAnchorInfo.Builder,
    selection: SelectionValue,
    bounds: CharBox
  ) {
    if (!bounds.isEmpty) {
      val layout = selection.layout
      val lastLine = (layout.lineCount - 1).coerceAtLeast(0)
      val startLine = layout.getLineForVerticalPosition(bounds.top).coerceIn(0, lastLine)
      val endLine = layout.getLineForVerticalPosition(bounds.bottom).coerceIn(0, lastLine)
      for (line in startLine..endLine) {
        builder.addVisibleLineBounds(
          selection.getLineLeft(line),
          layout.getLineTop(line),
          selection.getLineRight(line),
          layout.getLineBottom(line)
        )
      }
    }
  }

  fun canUseFullScreenIntent(notificationManager: NotificationManager): Boolean =
    notificationManager.canUseFullScreenIntent()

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

  fun getSupportedHdrTypes(context: Context): IntArray {
    // Only the default display (id 0) is queried; if it is absent the result is an empty array.
    val display = (context.getSystemService("display") as DisplayManager).getDisplay(0)
    if (display != null) {
      // From API 34 the HDR types are read from the current display mode instead of the
      // display-wide HDR capabilities.
      val supportedHdrTypes = if (Build.VERSION.SDK_INT >= 34) {
        display.mode.supportedHdrTypes
      } else {
        display.hdrCapabilities.supportedHdrTypes
      }
      return supportedHdrTypes
    }
    return IntArray(0)
  }

  fun getRangeForRect(
    textLayout: TextLayout,
    rect: RectF,
    granularity: Int,
    inclusionStrategy: RectInclusionCheck
  ): IntArray? {
    // Granularity 1 splits by word boundaries; any other value falls back to grapheme clusters.
    val finder: SegmentFinder = if (granularity == 1) {
      SegmentFinderAdapter(WordBoundaryFinder(26, textLayout.layout.text, textLayout.wordIterator))
    } else {
      GraphemeClusterSegmentFinder(textLayout.layout.text, textLayout.textPaint)
    }
    // Returns null when no segment matches the inclusion check.
    return textLayout.layout.getRangeForRect(rect, finder) { segmentBounds, area ->
      inclusionStrategy.invoke(segmentBounds, area)
    }
  }

  fun getScaledHandwritingGestureLineMargin(configuration: ViewConfiguration): Float =
    configuration.scaledHandwritingGestureLineMargin.toFloat()

  fun getScaledHandwritingSlop(configuration: ViewConfiguration): Float =
    configuration.scaledHandwritingSlop.toFloat()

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

  /**
   * Only the two BT.2020 presets map to a framework color space; everything else yields null.
   */
  fun toFrameworkColorSpace(colorSpace: ColorSpaceSpec): ColorSpace? {
    if (colorSpace == ColorSpacePresets.Bt2020Hlg) {
      return ColorSpace.get(ColorSpace.Named.BT2020_HLG)
    }
    if (colorSpace == ColorSpacePresets.Bt2020Pq) {
      return ColorSpace.get(ColorSpace.Named.BT2020_PQ)
    }
    return null
  }

  /**
   * Remembered slots are read in a fixed order, animatable first and effect second; reordering
   * them breaks recomposition.
   */
  @Suppress("UNCHECKED_CAST")
  fun rememberFlagProgress(composer: UiComposer): AnimatedValue {
    val enabled = readEnabledFlag(composer)
    var animatable = composer.rememberedValue()
    val empty = ComposerSlots.Empty
    // The animatable is created once, starting at 0, and reused on later recompositions.
    if (animatable === empty) {
      animatable = createFloatAnimatable(0.0f)
      composer.updateRememberedValue(animatable)
    }
    val progress = animatable as FloatAnimatable
    // Uses a non-short-circuit or so both changed checks always run and record their slots.
    val invalid = composer.changed(enabled) or composer.changedObject(progress)
    var effect = composer.rememberedValue()
    // The animation task is rebuilt when the flag or the animatable changes, so the effect
    // restarts toward the new target.
    if (invalid || effect === empty) {
      effect = AnimateToTargetTask(enabled, progress, null, 3)
      composer.updateRememberedValue(effect)
    }
    launchEffect(composer, enabled, effect as Function2<Any?, Any?, Any?>)
    return progress.valueState
  }

  /**
   * A cancelled PendingIntent is logged and swallowed, so callers see no failure.
   */
  fun sendPendingIntent(pendingIntent: PendingIntent) {
    try {
      val options = ActivityOptions.makeBasic()
      // The background activity start mode constant differs from API 36 on; both branches opt in
      // to allowing the start.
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

  fun overrideOpenTransition(activity: AppCompatActivity, enterAnim: Int?, exitAnim: Int?) {
    // Nothing is overridden unless both animations are given.
    if (enterAnim != null && exitAnim != null) {
      if (Build.VERSION.SDK_INT >= 34) {
        // 0: opening transition
        activity.overrideActivityTransition(0, enterAnim, exitAnim)
        // Returning here keeps the deprecated pending-transition call from also running on API 34
        // and later.
        return
      }
      activity.overridePendingTransition(enterAnim, exitAnim)
    }
  }

  fun overrideCloseTransition(activity: AppCompatActivity, enterAnim: Int?, exitAnim: Int?) {
    if (enterAnim != null && exitAnim != null) {
      if (Build.VERSION.SDK_INT >= 34) {
        // 1: closing transition
        activity.overrideActivityTransition(1, enterAnim, exitAnim)
        // Returning here keeps the older call from also running on API 34 and later.
        return
      }
      activity.overridePendingTransition(enterAnim, exitAnim)
    }
  }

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
    // Previews are offered only for the select and delete gestures, a subset of the supported
    // list.
    info.supportedHandwritingGesturePreviews = setOf(
      SelectGesture::class.java,
      DeleteGesture::class.java,
      SelectRangeGesture::class.java,
      DeleteRangeGesture::class.java,
    )
  }
}
