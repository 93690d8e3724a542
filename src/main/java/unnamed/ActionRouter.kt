/*
 * Holds a callback that picks its behaviour by kind and runs it on one argument, reading the three
 * stored values as that behaviour needs them. It can build lazy-list rows for banners, categories,
 * schedules and feature lists, or scroll a pager to a chosen item. It can send a dialog
 * confirmation to a web page, cache a gradient-and-glow background for drawing, or build a video
 * surface view. Other kinds route player UI states, toggle or open channels, and pass mapped
 * results to click handlers. Each kind expects specific types in its stored values and argument,
 * so the values must match the kind chosen at construction.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.ralromex.core.webkit.js.createJavaScriptFunction
import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.Ref

/**
 * The three stored values are untyped, and each branch of invoke casts them to the types it needs.
 * A mismatch between kind and the stored values therefore shows up as a ClassCastException only
 * when the function is called, not when it is built.
 */
class ActionRouter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes kind first and the other values in the order first, third, second, then forwards them
     * in field order. The last parameter is typed as a Function1 but ends up in the second field.
     */
    constructor(
        kind: Int,
        first: Any?,
        third: Any?,
        second: Function1<*, *>?,
    ) : this(first, second, third, kind)

    /**
     * What arg means depends on kind: a lazy-list scope, a chosen value, a draw cache context, a
     * Context, a dialog result, a UI state, a URL or a result list. Most kinds return Unit. Kind
     * 11 returns the built container View, kind 10 returns what onDrawBehind returns, and kind 14
     * returns null for an unmatched mode.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = first as GroupItem<*>
                val onBannerClick = second as Function1<*, *>
                val selected = third as CategoryInfo
                val scope = arg as ListContentScope
                // One banner row keyed "banner" is added first, so the category rows below it
                // start at list position one.
                val bannerContent = BannerLambda(onBannerClick, 4)
                scope.item("banner", null, ComposableLambdaImpl(-2044219059, bannerContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                val indexKey = IndexLambda(2)
                val size = items.size
                // Rows get keys from PagedKeyLambda, so the lazy list can follow rows by key
                // rather than by position when the group changes.
                val keyProvider = PagedKeyLambda(21, indexKey, items)
                val typeProvider = RowTypeLambda(24, items)
                val rowContent = RowContentLambda(items, selected, onBannerClick, items, 1)
                scope.items(size, keyProvider as ((Int) -> Any)?, typeProvider as (Int) -> Any?, ComposableLambdaImpl(2039820996, rowContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
            1 -> {
                val items = first as GroupItem<*>
                val scope = second as CoroutineScope2
                // PlayerLifecycleHelper hands in the tab pager's PagerState.
                val pagerState = third as androidx.compose.foundation.pager.PagerState
                val handler = arg as CategoryType
                // Finds the first category whose type equals the chosen CategoryType. If the list
                // holds types A, B, C and B is chosen, index is 1. An absent type gives -1,
                // nothing is launched, and the pager stays put.
                val index = items.indexOfFirst { (it as CategoryInfo).type == handler }
                if (index >= 0) {
                    Launcher.launch(scope, null, null, ScrollToIndexTask(pagerState, index, null, 1), 3)
                }
                Unit
            }
            2 -> {
                // The argument to this branch is not read.
                val viewModel = first as WebViewModel
                val state = second as TvingShowDialogAction
                val pending = third as androidx.compose.runtime.MutableState<Any?>
                // The argument is the dialog's check box state (a Boolean), which the page's dialog
                // does not use.
                // The dialog id is sent back to the page as the single entry of the argument map
                // of the generated JavaScript call.
                val id = state.dialogInfo.id
                val map = mapOf("id" to id)
                val script = createJavaScriptFunction("onConfirmDialog", map)
                TvingLog.d(script)
                // If no web view bundle is set yet, the script is dropped, but the pending state
                // is still cleared below.
                val webView = viewModel.webViewState.value as WebViewBundle?
                if (webView != null) {
                    webView.webView.loadUrl(script)
                }
                // Set to null on every path, including when no script was sent.
                pending.value = null
                Unit
            }
            5 -> {
                val section = first as ScheduleSlotUpdate
                val dayTab = second as ScheduleViewModel2
                val selectedDate = third as BooleanState
                val scope = arg as ListContentScope
                // The match rows sit between a fixed header row and a fixed footer row. With three
                // matches, the list has five rows.
                scope.item(null, null, ScheduleSingletons.header as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                val matches = section.schedule.matches
                val size = matches.size
                val typeProvider = ContentTypeLambda(0, matches)
                val rowContent = RowContentLambda(matches, section, dayTab, selectedDate, 2)
                // No key provider is passed, so match rows are tracked by position.
                scope.items(size, null, typeProvider as (Int) -> Any?, ComposableLambdaImpl(2039820996, rowContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                scope.item(null, null, ScheduleSingletons.footer as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                Unit
            }
            6 -> {
                val dates = first as List<*>
                val scope = second as CoroutineScope2
                val session = third as androidx.compose.foundation.pager.PagerState
                val dateItem = arg as DateItem
                // indexOf compares with equals, so the chosen date must equal an entry in the
                // list. For dates [d0, d1, d2] and d2 chosen, the pager goes to index 2. An
                // unknown date gives -1 and nothing is launched.
                val index = dates.indexOf(dateItem)
                if (index >= 0) {
                    Launcher.launch(scope, null, null, ScrollToIndexTask(session, index, null, 0), 3)
                }
                Unit
            }
            7 -> {
                val items = first as GroupItem<*>
                val featureKind = third as String
                val onItemClick = second as Function1<*, *>
                val scope = arg as ListContentScope
                val size = items.size
                val typeProvider = ContentTypeLambda(1, items)
                // Each row gets the featureKind string and the click callback. Rows have no key
                // provider, so they are tracked by position.
                val rowContent = ListRowLambda(items, featureKind, onItemClick, 5)
                scope.items(size, null, typeProvider as (Int) -> Any?, ComposableLambdaImpl(2039820996, rowContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
            9 -> {
                val scope = first as CoroutineScope2
                val item = third as Item
                val onItemEvent = second as Function1<*, *>
                val event = arg as ItemEvent
                // The event is not handled here; it goes with the item and callback into
                // ItemEventTask, which is launched on the given scope.
                Launcher.launch(scope, null, null, ItemEventTask(event, item, onItemEvent, null, 22), 3)
                Unit
            }
            10 -> {
                val radiusAnim = first as androidx.compose.animation.core.Animatable<*, *>
                val centerAnim = second as androidx.compose.animation.core.Animatable<*, *>
                val drawAnim = third as androidx.compose.animation.core.Animatable<*, *>
                val h = arg as CacheDrawContext
                // Corner radius is 16 times density, the same for x and y; at density 2.0 both are
                // 32 px.
                val cornerX = h.density() * 16.0f
                val cornerY = h.density() * 16.0f
                // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
                val cornerRadius = (cornerX.toRawBits().toLong() shl 32) or (cornerY.toRawBits().toLong() and 0xffffffffL)
                // Both linear gradient colours are fixed ARGB constants.
                val startColor = ColorMath.fromArgb(4278245610L)
                val endColor = ColorMath.fromArgb(4290582271L)
                val colors = listOf(ColorBox(startColor), ColorBox(endColor))
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The gradient runs horizontally along y 0, from x 0 to the full width taken from
                // the high 32 bits of the packed size.
                val end = (Float.fromBits((h.drawScope.size() shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                val gradient = LinearGradientFill(colors, null, start, end)
                // The diameter is twice the shorter side, and radiusAnim's value scales it. On a
                // 300 by 200 area, min is 200 and diameter is 400, so a value of 0.5 gives a
                // radius of 200.
                val diameter = SizeMath.minDimension(h.drawScope.size()) * 2.0f
                val radius = (radiusAnim.value as Number).toFloat() * diameter
                val width = Float.fromBits((h.drawScope.size() shr 32).toInt())
                // centerAnim holds a fractional offset whose x and y are multiplied by width and
                // height. On a 300 by 200 area, (0.5, 0.25) puts the glow centre at (150, 50).
                val centerX = Float.fromBits(((centerAnim.value as OffsetValue).packed shr 32).toInt()) * width
                val height = Float.fromBits((h.drawScope.size() and 0xffffffffL).toInt())
                val centerY = Float.fromBits(((centerAnim.value as OffsetValue).packed and 0xffffffffL).toInt()) * height
                // The glow uses one colour, fading from 0.8 alpha at the centre to 0 alpha at the
                // radius.
                val glowStart = ColorBox.withAlpha(0.8f, ColorMath.fromArgb(4294909850L))
                val glowEnd = ColorBox.withAlpha(0.0f, ColorMath.fromArgb(4294909850L))
                val glowColors = listOf(ColorBox(glowStart), ColorBox(glowEnd))
                val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                val glow = RadialGradientFill(glowColors, center, radius)
                val drawer = GlowDrawer(gradient, cornerRadius, glow, drawAnim, 4)
                // Gradient, corner radius, glow and drawAnim are built once per cache pass and
                // handed to the behind-content drawer. drawAnim is passed as the Animatable
                // itself, not as a snapshot of its value.
                h.onDrawBehind(DrawLambda(drawer, 21))
            }
            11 -> {
                val view = first as androidx.compose.runtime.MutableState<Any?>
                val playerView = second as androidx.compose.runtime.MutableState<Any?>
                val videoSize = third as ShortDramaShareTarget
                val context = arg as Context
                // Builds the tree container, then aspect-ratio layout, then SurfaceView. Only the
                // outer container is returned for embedding.
                val container = FrameLayout(context)
                container.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val aspectLayout = AspectRatioFrameLayout(context)
                aspectLayout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                // Zoom mode keeps the aspect ratio while filling the layout's bounds, cropping
                // whatever overflows.
                aspectLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                val videoWidth = videoSize.width
                // The ratio is set only when both sides are positive, which avoids dividing by
                // zero. A 1920 by 1080 video gives about 1.78; otherwise the layout keeps its
                // default ratio.
                if (videoWidth > 0) {
                    val videoHeight = videoSize.height
                    if (videoHeight > 0) {
                        aspectLayout.setAspectRatio(videoWidth.toFloat() / videoHeight)
                    }
                }
                val surface: View = SurfaceView(context)
                surface.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                aspectLayout.addView(surface)
                container.addView(aspectLayout)
                // The aspect layout and the surface are published through the two states so other
                // code can reach them.
                view.value = aspectLayout
                playerView.value = surface
                container
            }
            12 -> {
                val viewModel = first as PlayerDialogViewModel
                val pending = second as androidx.compose.runtime.MutableState<Any?>
                val activity = third as Activity
                // The dialog result is cast but never read, so any result sets pending to false
                // and launches the activity action.
                arg as TdsDialogResult
                pending.value = false
                val action = ActivityAction(8, activity)
                // Launched in the view model's own scope rather than a UI scope.
                Launcher.launch(ViewModelScopes.scopeOf(viewModel), null, null, ViewModelTask(viewModel, action, null, 14), 3)
                Unit
            }
            13 -> {
                val viewManager = first as PlayerViewManager
                val player = second as PlayerControl
                val onBuffering = third as Function0<*>
                val uiState = arg as ShortDramaState
                // Cases are checked in order, so a state that matches an earlier type never
                // reaches the final PlayerUiState case.
                when (uiState) {
                    is ShortDramaErrorState -> {
                        // The error state sets the video view first, then the media id and media
                        // item. Metadata is applied only when present.
                        viewManager.setVideoView(uiState.source)
                        val metadata = uiState.metadata
                        player.setMediaId(uiState.mediaId.toString())
                        PlayerCommands.setMedia(player, uiState.mediaItem, null, null, null, null, 62)
                        if (metadata != null) {
                            PlayerCommands.applyMetadata(player, metadata, false, 6)
                        }
                    }
                    is ShortDramaReadyState -> player.showReady()
                    is ShortDramaBufferingState -> onBuffering.invoke()
                    is ShortDramaClearedState -> {
                        // The cleared state detaches both the video view and the subtitle view.
                        viewManager.setVideoView(null)
                        viewManager.setSubtitleView(null)
                    }
                    is PlayerUiState -> player.showIdle()
                }
                Unit
            }
            14 -> {
                val src = first as DimensionPair
                @Suppress("UNCHECKED_CAST")
                val openM3u8Url = second as Function1<Any?, Any?>
                val vm = third as ListViewModel
                val url = arg as String
                // DirectOpenMode forwards the URL unchanged, while ToggleMode treats the string as
                // a channel id.
                when (src) {
                    is DirectOpenMode -> openM3u8Url.invoke(url)
                    is ToggleMode -> {
                        val match = (vm.items.value as Iterable<*>)
                            .find { (it as MultiViewChannel).id == url } as MultiViewChannel?
                        val live = match != null && match.isSelected
                        Launcher.launch(ViewModelScopes.scopeOf(vm), null, null, StateMachineLambda2(vm, !live, url, null, 11), 3)
                    }
                    else -> {
                        // Any other mode reaches WhenErrors.noBranch, and the function returns
                        // null instead of Unit.
                        WhenErrors.noBranch()
                        return null
                    }
                }
                Unit
            }
            16 -> {
                val store = first as ResultMapper
                @Suppress("UNCHECKED_CAST")
                val onItemClick = second as Function1<Any?, Any?>
                val action = third as Ref.ObjectRef<*>
                val result = arg as List<*>
                // The callback is read from the ObjectRef when the function is called, so a value
                // assigned after construction is seen. While it is null, only onItemClick runs.
                val processErrorMetrics = action.element as ResultCallback?
                val t = store.map(result)
                // The mapped result goes first to the optional callback and then to onItemClick.
                processErrorMetrics?.onResult(t)
                onItemClick(t)
                Unit
            }
            19 -> {
                val entries = first as GroupItem<*>
                val onItemClick = second as Function2<*, *, *>?
                val content = third as ComposableBlock
                val scope = arg as ListContentScope
                val size = entries.size
                var keyProvider: EntryKeyLambda? = null
                // Keys are supplied only when the two-argument callback is present; without it,
                // rows are tracked by position.
                if (onItemClick != null) {
                    keyProvider = EntryKeyLambda(0, onItemClick, entries)
                }
                val typeProvider = ContentTypeLambda(17, entries)
                val rowContent = EntryRowLambda(entries, content, 5)
                scope.items(size, keyProvider as ((Int) -> Any)?, typeProvider as (Int) -> Any?, ComposableLambdaImpl(2039820996, rowContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
            else -> {
                // Every kind not matched above, including 3, 4, 8, 15, 17, 18, negatives and
                // values above 19, is treated as a list of category rows.
                val entries = first as List<*>
                val trackExclusiveUnit = third as PageRenderer
                val onCategoryClick = second as Function1<*, *>
                val scope = arg as ListContentScope
                val size = entries.size
                val typeProvider = ContentTypeLambda(20, entries)
                val rowContent = ListRowLambda(entries, trackExclusiveUnit, onCategoryClick, 8)
                scope.items(size, null, typeProvider as (Int) -> Any?, ComposableLambdaImpl(802480018, rowContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
        }
    }
}
