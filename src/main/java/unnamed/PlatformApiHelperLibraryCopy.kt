// Library copy (served: androidx.mediarouter, androidx.compose.ui text and graphics, androidx.compose.foundation:foundation): members R8 merged into PlatformApiHelper; kept out of the build.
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

// Members of PlatformApiHelper, as written there.
private object PlatformApiHelperLibraryCopyMembers {
  /**
   * Builds a framework route listing preference with one item per config item; each item has no
   * flags, no subtext and no custom message, and keeps its route id and selection behavior.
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

  fun addVisibleLineBounds(
    builder: CursorAnchorInfo.Builder,
    selection: SelectionValue,
    bounds: CharBox
  ) {
    // An empty box adds no line bounds at all.
    if (!bounds.isEmpty) {
      val layout = selection.layout
      val lastLine = (layout.lineCount - 1).coerceAtLeast(0)
      // Both ends are coerced into 0..lastLine, so the loop only visits lines that exist even when
      // the box reaches past the text.
      val startLine = layout.getLineForVerticalPosition(bounds.top).coerceIn(0, lastLine)
      val endLine = layout.getLineForVerticalPosition(bounds.bottom).coerceIn(0, lastLine)
      // The range is inclusive, so a box inside a single line still adds that line once.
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
   * Does the same line-by-line walk as addVisibleLineBounds, with identical steps.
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

  /**
   * Returns the start and end offsets of the segments inside rect that inclusionStrategy accepts,
   * or null when the framework finds none.
   */
  fun getRangeForRect(
    textLayout: TextLayout,
    rect: RectF,
    granularity: Int,
    inclusionStrategy: RectInclusionCheck
  ): IntArray? {
    // Granularity 1 splits the text into word segments; any other value falls back to grapheme
    // clusters.
    val finder: SegmentFinder = if (granularity == 1) {
      SegmentFinderAdapter(WordBoundaryFinder(26, textLayout.layout.text, textLayout.wordIterator))
    } else {
      GraphemeClusterSegmentFinder(textLayout.layout.text, textLayout.textPaint)
    }
    // The lambda passes each segment's bounds and the query rect on to inclusionStrategy, which
    // decides whether that segment counts.
    return textLayout.layout.getRangeForRect(rect, finder) { segmentBounds, area ->
      inclusionStrategy.invoke(segmentBounds, area)
    }
  }

  /**
   * Maps only the BT.2020 HLG and PQ presets to framework color spaces; any other spec yields
   * null, so callers must handle a missing match.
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
   * Remembers a float animatable that starts at 0, along with a task that animates it toward the
   * enabled flag; the task is rebuilt whenever the flag or the animatable changes, and the
   * animatable's value state is returned.
   */
  @Suppress("UNCHECKED_CAST")
  fun rememberFlagProgress(composer: UiComposer): AnimatedValue {
    val enabled = readEnabledFlag(composer)
    var animatable = composer.rememberedValue()
    val empty = ComposerSlots.Empty
    // The empty marker means nothing is remembered yet, so the animatable is created once and
    // reused on later recompositions.
    if (animatable === empty) {
      animatable = createFloatAnimatable(0.0f)
      composer.updateRememberedValue(animatable)
    }
    val progress = animatable as FloatAnimatable
    // The non-short-circuit or makes both changed checks run on every composition, so each one
    // always reads its own slot.
    val invalid = composer.changed(enabled) or composer.changedObject(progress)
    var effect = composer.rememberedValue()
    // A new task is stored when an input changed or none exists yet; otherwise the remembered task
    // is reused.
    if (invalid || effect === empty) {
      effect = AnimateToTargetTask(enabled, progress, null, 3)
      composer.updateRememberedValue(effect)
    }
    launchEffect(composer, enabled, effect as Function2<Any?, Any?, Any?>)
    return progress.valueState
  }
}
