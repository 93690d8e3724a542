/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that branch
 * needs, so a mismatched pair throws ClassCastException when invoked. Many branches hand a value
 * derived from payload to a callback held in target and return Unit. Branch 14 returns a factory
 * result, branches 19 and 21 return numbers, and branch 28 can return null. Any kind without its
 * own branch, such as 8, 9, 15 or 16, falls into the else branch.
 */
package unnamed

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import kotlin.text.Regex

class DispatchAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {

    /**
     * Takes the same three values in reverse order, and this form requires payload to be a String.
     */
    constructor(payload: String, target: Any?, kind: Int) : this(kind, target, payload)

    override fun invoke(): Any? {
        when (kind) {
            // Switches a PlayerDetailFragment over to a sports page at url and does nothing unless
            // its player fragment is added. The branch returns Unit either way.
            0 -> {
                val fragment = target as PlayerDetailFragment
                val url = payload as String
                if (fragment.playerFragment.isAdded()) {
                    // prepare() runs only when the player state is not ready, and it always runs
                    // before playback is stopped.
                    if (!fragment.playerState().isReady()) {
                        fragment.prepare()
                    }
                    fragment.playerFragment.stopPlayback()
                    // A blank url yields a null sports fragment. Otherwise a KboPlayerFragment
                    // receives the url under SPORTS_URL, reusing its arguments Bundle if one
                    // exists.
                    val sportsFragment = if (!StringUtils2.isBlank(url)) {
                        KboPlayerFragment().apply {
                            val args = arguments ?: Bundle()
                            args.putString("SPORTS_URL", url)
                            arguments = args
                        }
                    } else {
                        null
                    }
                    fragment.setSportsFragment(sportsFragment)
                    fragment.setSecondaryFragment(null)
                    // The host's arguments record the url and a null content code. When there is
                    // no arguments Bundle, the safe calls skip both writes.
                    fragment.arguments?.putString("arg_sports_web_url", url)
                    fragment.arguments?.putString("arg_content_code", null)
                    fragment.updateLayout(true)
                }
                return Unit
            }
            // Passes the float value truncated toward zero by toInt, so 2.9f becomes 2 and -2.9f
            // becomes -2.
            1 -> {
                (target as (Int) -> Unit).invoke((payload as androidx.compose.runtime.MutableFloatState).floatValue.toInt())
                return Unit
            }
            2 -> {
                (target as (ContentReaction) -> Unit).invoke(payload as ContentReaction)
                return Unit
            }
            3 -> {
                (target as (Any?) -> Unit).invoke((payload as Item).code)
                return Unit
            }
            // Drops key from the registry's token set, then runs the callback. Removing a key that
            // is not present changes nothing, and the callback still runs.
            4 -> {
                val key = payload as String
                val callback = target as () -> Unit
                (PurchaseProcessor.registry.tokens as java.util.concurrent.ConcurrentHashMap.KeySetView<String, Boolean>).remove(key)
                callback.invoke()
                return Unit
            }
            5 -> {
                val code = (payload as MediaRequest).code
                (target as (Any) -> Unit).invoke(MediaAction(code))
                return Unit
            }
            // A null SharedPreferences target skips unregistering through the safe call.
            6 -> {
                val listener = payload as SharedPreferences.OnSharedPreferenceChangeListener
                (target as SharedPreferences?)?.unregisterOnSharedPreferenceChangeListener(listener)
                return Unit
            }
            7 -> {
                val programCode = (payload as ProgramItem).programCode
                (target as (Any) -> Unit).invoke(ProgramSelected(programCode))
                return Unit
            }
            10 -> {
                // For a loaded splash ad image, the start time and loading flag are updated even
                // when the activity is finishing. Only the start event is skipped in that case.
                val activity = target as ScaleupIntroActivity
                val item = payload as ScaleupAdItem
                TvingLog.w("Splash advertisement image load success")
                activity.adDisplayStartMillis = System.currentTimeMillis()
                activity.isAdImageLoading = false
                if (activity.isFinishing) {
                    TvingLog.d("ScaleupIntroActivity", "Activity is finishing - skip sending splash ad start event")
                } else {
                    val collector = activity.eventCollector
                    val screenCodeUseCase = activity.getScreenCodeUseCase
                    // A failure reading the screen code is logged instead of thrown, and the
                    // Result is still converted by KotlinCompat.asString and sent.
                    val screenCodeResult = runCatching { screenCodeUseCase.repository.getScreenCode() }
                    screenCodeResult.exceptionOrNull()?.let { e ->
                        TvingLog.e(e)
                    }
                    val screenCode: String = KotlinCompat.asString(screenCodeResult)
                    collector.send(SplashAdStartEvent(screenCode, activity.adDisplayDurationMillis))
                }
                val adId = (item as ScaleupAdImage).adId
                // AdRequestCoroutine is started in the activity's lifecycle scope only for a
                // non-empty adId, and the item must be a ScaleupAdImage.
                if (adId.length > 0) {
                    val launcher = LifecycleScopes.scopeOf(activity.lifecycle)
                    CoroutineLauncher.launch(launcher, null, null, AdRequestCoroutine(activity, adId, null, 23), 3)
                }
                return Unit
            }
            11 -> {
                (target as (Any) -> Unit).invoke(payload as LabeledItem<*>)
                return Unit
            }
            12 -> {
                (target as (ActionEvent) -> Unit).invoke(payload as ActionEvent)
                return Unit
            }
            13 -> {
                val sportsInfo: String = (payload as SportsInfo).getTitle()
                (target as (String) -> Unit).invoke(sportsInfo)
                return Unit
            }
            14 -> {
                // Returns the KeyedFactory result for url, keyed by the element owner with index
                // 0, instead of Unit.
                val url = payload as String
                val modifier = target as ElementOwner
                return KeyedFactory.obtain(url, ObtainPolicy.DEFAULT, arrayOf(), ElementKey(modifier, 0))
            }
            17 -> {
                (target as (Any?) -> Unit).invoke((payload as LikeItem).button)
                return Unit
            }
            18 -> {
                (target as (Any?) -> Unit).invoke((payload as ShortsActionButton).button)
                return Unit
            }
            // Returns the percentage of the matching span that lies inside the element's
            // rangeStart..rangeEnd window. The matching span is the one whose key equals that of
            // the first ContentEntry2 in ranges, and no match gives 0.
            19 -> {
                val fetchState = target as FetchState
                val ranges = payload as List<*>
                val dashElement = fetchState.progressInfo()
                val elementStart = dashElement.rangeStart
                val elementEnd = dashElement.rangeEnd
                var element: Span? = null
                val progress: Float
                for (candidate in dashElement.spans) {
                    val span = candidate as Span
                    // The first ContentEntry2 is searched again for each span. When ranges holds
                    // none, the key compared against is null.
                    if (span.key == (ranges.firstOrNull { it is ContentEntry2 } as ContentItem2?)?.key()) {
                        element = span
                        break
                    }
                }
                if (element != null) {
                    val span = element
                    val duration = span.length
                    val start = span.start
                    // Example: span start 10, length 20 and window 15 to 25 give min(30, 25) -
                    // max(10, 15) = 10 overlap, so the result is 50.0. A span wholly outside the
                    // window clamps to 0.
                    val bufferedEnd = Math.max(start, elementStart)
                    val visibleEnd = Math.min(start + duration, elementEnd)
                    val playable = Math.max(0, visibleEnd - bufferedEnd)
                    progress = 100.0f * (playable.toFloat() / duration)
                } else {
                    progress = 0.0f
                }
                return progress
            }
            20 -> {
                val entry = payload as ContentEntry
                (target as (Any) -> Unit).invoke(ContentSelection(entry.second, entry.first()))
                return Unit
            }
            21 -> {
                // Multiplies the other provider's numeric value by the duration in state's
                // ProgressInfo, so 0.25 with duration 200 gives 50.
                val state = target as ValueProvider2
                val other = payload as ValueProvider2
                val duration = (state.value as ProgressInfo).duration
                return (other.value as Number).toFloat() * duration
            }
            22 -> {
                (target as (Any) -> Unit).invoke(payload as ItemEvent)
                return Unit
            }
            23 -> {
                val chromecastState = target as ChromecastState
                val playerController = payload as BasePlayerController
                // The cast session is cleared before the controller is released.
                chromecastState.setSession(null)
                BasePlayerController.release(playerController, 2)
                return Unit
            }
            24 -> {
                val viewModel = target as MediaController
                // Starts ViewModelBlock in the view model's scope with the selection's key and
                // value.
                val entry = payload as ContentSelection
                val scope = ColorUtils.viewModelScopeOf(viewModel)
                CoroutineLauncher.launch(scope, null, null, ViewModelBlock(viewModel, entry.key, entry.value, null, 21), 3)
                return Unit
            }
            25 -> {
                val state = target as BasePlayerController
                val info = payload as TopRouteHolder
                // Emits only when media info is present and the top route value is a ReadyState;
                // otherwise nothing happens.
                if (state.mediaInfoState.value != null && info.route.value is ReadyState) {
                    EventChannelDefaults.tryEmit(Unit)
                }
                return Unit
            }
            26 -> {
                val visible = target as StateHolder
                val fragment = payload as ShortsFragment
                // Sets the holder to false first, then starts ShortsViewModelBlock in the view
                // model's scope, then calls onPopupClosed on the fragment.
                visible.value = false
                val viewModel = fragment.shortsViewModel()
                val scope = ColorUtils.viewModelScopeOf(viewModel)
                CoroutineLauncher.launch(scope, null, null, ShortsViewModelBlock(1, null, viewModel), 3)
                fragment.onPopupClosed()
                return Unit
            }
            27 -> {
                val viewModel = target as SpecialToggleState
                val visible = payload as StateHolder
                // The toggle sends the opposite of isEnabled as read at this moment, and the
                // holder is set to true afterwards.
                viewModel.onAction.invoke(ToggleAction(!viewModel.isEnabled))
                visible.value = true
                return Unit
            }
            28 -> {
                val resize = target as (Any) -> Unit
                val mode = payload as ResizeMode
                // Switches between the two resize modes.
                val next: ResizeMode = when (mode) {
                    ResizeModeOriginal -> ResizeModeFull
                    ResizeModeFull -> ResizeModeOriginal
                    else -> {
                        // A mode that is neither case reaches Assertions.noBranchMatched, and the
                        // branch returns null without invoking resize.
                        Assertions.noBranchMatched()
                        return null
                    }
                }
                resize.invoke(ShortsAction.ChangeResizeMode(next))
                return Unit
            }
            else -> {
                // Here target must be a PlayerViewManager and payload a LoadingPayload, which is
                // wrapped in a PlaybackLoadingEvent before dispatch.
                val manager = target as PlayerViewManager
                val loading = payload as LoadingPayload
                manager.dispatch(PlaybackLoadingEvent(loading))
                return Unit
            }
        }
    }
}
