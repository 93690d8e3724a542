/*
 * Implements one Function1 whose kind code picks among many unrelated callback bodies, each
 * reading its four captured values by position and casting them to the types that body expects.
 * The secondary constructors reorder their arguments into those slots and fix the kind for some
 * bodies, so the slot a value lands in depends on which constructor built the object. The bodies
 * cover animation frame updates, pager line measurement, live-channel and search click routing,
 * playback seek gestures, video sizing and building an offline download request. Most bodies
 * return Unit; a few return a disposal handle, an offset or a download request, and an unmatched
 * live action yields null.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import android.widget.Toast
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.ui.AspectRatioFrameLayout
import com.braze.storage.ICardStorageProvider
import com.ralromex.core.domain.analytics.model.Amplitude
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import net.cj.cjhv.gs.tving.R
import org.json.JSONArray

/**
 * Holds a kind code and four untyped captured slots. Invoke reads only the slots its kind needs
 * and casts them, so a value placed in the wrong slot fails with a ClassCastException when the
 * callback runs, not when it is built.
 */
class DispatchLambda5(
    val kind: Int,       // selects which callback body runs
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 19 and puts the animated value first, so it lands in captured1 while the scope,
     * the seeking flag and the job holder fill slots two to four.
     */
    constructor(scope: TaskScope?, isSeeking: MutableValue?, currentJob: MutableValue?, animatable: AnimatedValue?) :
        this(19, animatable, scope, isSeeking, currentJob)

    /**
     * Takes captured4 before captured3 and the kind last, then reorders them into the primary
     * constructor's slot order.
     */
    constructor(captured1: Any?, captured2: Any?, captured4: Any?, captured3: Function1<*, *>?, kind: Int) :
        this(kind, captured1, captured2, captured3, captured4)

    /**
     * Like the previous overload but with captured3 second in the argument list; the resulting
     * slots are the same.
     */
    constructor(captured1: Any?, captured3: Function1<*, *>?, captured2: Any?, captured4: Any?, kind: Int) :
        this(kind, captured1, captured2, captured3, captured4)

    /**
     * Builds kind 4 for line measurement; ignoredFlag is not stored in any slot.
     */
    constructor(
        lineSizes: ArrayList<*>?,
        lineIndex: Ref.IntRef?,
        itemIndices: List<*>?,
        ignoredFlag: Int,
        arrangement: PagerLayout?,
    ) : this(4, lineSizes, lineIndex, itemIndices, arrangement)

    /**
     * Builds kind 14, moving the callback into captured3 and the keyword into captured4.
     */
    constructor(callback: Function1<*, *>?, results: SearchResults?, tracker: SearchTracker?, keyword: String?) :
        this(14, results, tracker, callback, keyword)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Per-frame bounds check for a running animation: if the frame's value falls outside
            // the bounds, both states are snapped to the clamped value, the animation stops and
            // the overscroll is recorded.
            0 -> {
                val scope = captured1 as AnimatedValue
                val velocityTracker = captured2 as AnimationStateHolder
                val onOverscrolled = captured3 as Function1<Any?, Any?>?
                val didOverscroll = captured4 as Ref.BooleanRef

                // The scope's internal state is updated from the frame before the frame value is
                // read and clamped.
                val dragScope = p1 as AnimationFrameScope
                AnimationUtils.updateState(dragScope, scope.internalState)
                val velocityFlow = dragScope.currentValueState as SnapshotValue
                val clamped = AnimatedValue.clampToBounds(scope, velocityFlow.getValue())
                // A value already inside the bounds comes back unchanged, so inequality means the
                // frame overshot; e.g. bounds 0..100 and a frame value of 104 give 100.
                if (clamped != velocityFlow.getValue()) {
                    (scope.internalState.valueState as SnapshotValue).setValue(clamped)
                    (velocityTracker.valueState as SnapshotValue).setValue(clamped)
                    // The callback runs in both branches, but here only after both states hold the
                    // clamped value, so it sees the corrected position.
                    onOverscrolled?.invoke(scope)
                    // Cancelling after the writes keeps the clamped value as the final one; the
                    // flag lets the caller tell a bounds stop from a natural end.
                    dragScope.cancelAnimation()
                    didOverscroll.element = true
                } else {
                    onOverscrolled?.invoke(scope)
                }
                Unit
            }

            // Registers an observer only while the node is attached; the DisposableResult is
            // returned whether or not registration happened.
            1 -> {
                val inputScope = captured1 as ObserverNode
                val state = captured2 as ObserverRegistry
                val request = captured3 as ObserveRequest?
                val onRelease = captured4 as ReleaseCallback?

                if (inputScope.isAttached()) {
                    val source = inputScope.owner
                    val offset = inputScope.onStart
                    val isPointerUp = inputScope.onStop
                    // The handle starts empty and is filled once the registration exists, so the
                    // callback built next can reach its own registration later.
                    val handle = Ref.ObjectRef<Any?>()
                    val output = ObserverCallback(source, offset, handle, 16)
                    val timeout = state.observers
                    timeout.add(request, onRelease, output, isPointerUp)
                    val t = ObserverRegistration(state, timeout)
                    // The same registration is published to the registry's current slot, to the
                    // handle and to the node, keeping all three in step.
                    state.current.set(t)
                    handle.element = t
                    inputScope.activeRegistration = t
                }
                DisposableResult(1)
            }

            // Adds the node to the visited set before building the SetEntryRemover from that same
            // set and node, so the returned object refers to an entry already present.
            2 -> {
                val visited = captured1 as MutableSet<Any?>
                val node = captured2
                val edges = captured3 as Set<*>?
                val graph = captured4 as MutableValue?

                visited.add(node)
                SetEntryRemover(visited, node, edges, graph)
            }

            3 -> {
                // per-frame update of the running animations
                val playTimeMillis = p1 as Long
                val seekingOffset = captured1 as MutableValue
                val ctx = captured2 as RepeatingTransition
                val lastFrameTime = captured3 as Ref.FloatRef
                val animScope = captured4 as TaskScope

                // A seeking override, when set, replaces the frame clock so the animations follow
                // the seek position; e.g. an override of 500 with a clock of 900 drives them from
                // 500.
                val override = seekingOffset.getValue() as ReadableValue?
                val frameTime = if (override != null) (override.getValue() as Number).toLong() else playTimeMillis
                val animationTime = ctx.startTimeNanos
                val timeline = ctx.animations

                // Long.MIN_VALUE marks an unset start; both that and a change in the context's
                // duration scale restart the timeline at this frame and flag each animation to
                // capture a fresh offset.
                if (animationTime == Long.MIN_VALUE || lastFrameTime.element != AnimationUtils.durationScale(animScope.coroutineContext)) {
                    ctx.startTimeNanos = playTimeMillis
                    val animations = timeline.content
                    repeat(timeline.size) { i ->
                        (animations[i] as TransitionAnimation).startOnNextFrame = true
                    }
                    lastFrameTime.element = AnimationUtils.durationScale(animScope.coroutineContext)
                }
                val fraction = lastFrameTime.element
                // A scale of zero makes animations complete at once, so each one jumps to its
                // target value and the division below is never reached.
                if (fraction == 0f) {
                    val animations = timeline.content
                    for (i in 0 until timeline.size) {
                        val n = animations[i] as TransitionAnimation
                        n.animation.targetValue.let { t -> (n.animatedValue as SnapshotValue).setValue(t) }
                        n.startOnNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale; e.g. a frame at 1000, a start of 400
                    // and a scale of 2 give a local time of 300.
                    val localTime = ((frameTime - ctx.startTimeNanos) / fraction).toLong()
                    val animations = timeline.content
                    var finished = true
                    for (i in 0 until timeline.size) {
                        val n = animations[i] as TransitionAnimation
                        if (!n.isFinished) {
                            (n.transition.refreshState as SnapshotValue).setValue(false)
                            // An animation flagged to start takes the current local time as its
                            // zero, so its play time is 0 on this frame.
                            if (n.startOnNextFrame) {
                                n.startOnNextFrame = false
                                n.playTimeOffset = localTime
                            }
                            val playTime = localTime - n.playTimeOffset
                            (n.animatedValue as SnapshotValue).setValue(n.animation.valueAt(playTime))
                            n.isFinished = n.animation.isFinishedAt(playTime)
                        }
                        // finished stays true only if every animation reports done, and the
                        // running state is then set to its inverse.
                        finished = finished && n.isFinished
                    }
                    val coordTrack = ctx.runningState
                    (coordTrack as SnapshotValue).setValue(!finished)
                }
                Unit
            }

            // Runs once per measured item, summing its placeable sizes along the main axis and
            // appending that total as one line size.
            4 -> {
                val lineSizes = captured1 as MutableList<Any?>?
                val lineIndex = captured2 as Ref.IntRef
                val itemIndices = captured3 as List<*>
                val arrangement = captured4 as PagerLayout

                val itemScope = p1 as MeasuredItem
                // A null size collection gives zero cells, and the resulting total of 0 is still
                // appended.
                val lineCount = itemScope.placeableSizes?.count() ?: 0
                var total = 0
                for (i in 0 until lineCount) {
                    // vertical: low 32 bits of the packed size, otherwise the high 32 bits
                    val cellSize = if (arrangement.orientation == LayoutOrientation.Vertical)
                        (itemScope.placeableSizes?.sizeAt(i) ?: 0L) and 4294967295L
                    else
                        (itemScope.placeableSizes?.sizeAt(i) ?: 0L) shr 32
                    // For a packed value whose high half is 300 and low half is 50, the vertical
                    // case adds 50 and the horizontal case adds 300.
                    total += cellSize.toInt()
                }
                lineSizes?.add(total)
                // The index stops rising once it equals itemIndices.size, so extra calls don't
                // move it past the end of the list.
                if (lineIndex.element != itemIndices.size) lineIndex.element += 1
                Unit
            }

            // Installs a fresh callback bundle on the holder and returns a DisposeAction bound to
            // that holder.
            5 -> {
                val info = captured1 as CallbackHolder
                val state = captured2 as HolderState?
                val contentDesc = captured3 as ContentSpec?
                val interfaceDesc = captured4 as InterfaceSpec?

                info.callbacks = CallbackBundle(state, contentDesc, interfaceDesc)
                DisposeAction(info, 10)
            }

            // Turns a clicked action on a live item into events sent through navigate, checking
            // the auth gate before play and bookmark.
            6 -> {
                val authGate = captured1 as AuthGate
                val navigate = captured3 as Function1<Any?, Any?>
                val stateProxy = captured2 as LiveContentInfo
                val legacyLiveId = stateProxy.liveCode
                val personContId = stateProxy.contentCode
                val logout = captured4 as Function0<Any?>

                if (p1 == PlayClicked.INSTANCE) {
                    val result: AuthGateAction = AuthGateResolver.resolve(authGate, AuthGateFeature.PLAY_CONTENTS)
                    // An empty list of required steps means the gate is satisfied. Otherwise the
                    // resolved action is tagged with the "live" type and both codes and sent as an
                    // AuthGateEvent instead.
                    if (result.requiredSteps.isEmpty()) {
                        val refresh = stateProxy.contentName
                        // Two events go out in order: the play request, then a log event with the
                        // same live code, content code and name. logout runs only after both.
                        navigate(PlayLiveEvent(legacyLiveId, refresh))
                        navigate(PlayLogEvent(legacyLiveId, personContId, refresh))
                        logout()
                    } else {
                        val apiMsg: AuthGateAction = AuthGateActions.withContent(result, "live", legacyLiveId, personContId, null, 24)
                        navigate(AuthGateEvent(apiMsg))
                    }
                } else if (p1 == InfoClicked.INSTANCE) {
                    // Opening the info view skips the gate check.
                    navigate(OpenInfoEvent(legacyLiveId, personContId))
                    logout()
                } else if (p1 == BookmarkClicked.INSTANCE) {
                    val result: AuthGateAction = AuthGateResolver.resolve(authGate, AuthGateFeature.BOOKMARK)
                    if (result.requiredSteps.isEmpty()) {
                        val bookmark = stateProxy.isBookmarked
                        navigate(BookmarkEvent(legacyLiveId, personContId, bookmark))
                        logout()
                    } else {
                        val apiMsg: AuthGateAction = AuthGateActions.withContent(result, "live", legacyLiveId, personContId, null, 24)
                        navigate(AuthGateEvent(apiMsg))
                    }
                } else {
                    // Any other action reports an unmatched branch and returns null instead of
                    // Unit.
                    WhenBranches.noMatch()
                    return null
                }
                Unit
            }

            // Handles navigation events for the live fragment: starts playback, opens the auth
            // gate screen, shows a message, or forwards info and bookmark intents to the view
            // model.
            7 -> {
                val host = captured1 as LiveFragment
                val authGate = captured2 as MessageHandler
                val scope = captured3 as TaskScope
                val logout = captured4 as LiveEffectState?

                when (val authGateNavigationEvent = p1) {
                    is PlayLiveEvent -> {
                        host.playLive(authGateNavigationEvent.liveCode, authGateNavigationEvent.contentName)
                        // After playback starts, a LiveEffectTask with id 2 is launched in the
                        // captured scope.
                        Coroutines.launch(scope, null, null, LiveEffectTask(logout, null, 2), 3)
                    }

                    is AuthGateEvent -> {
                        val navigator = host.authGateNavigator
                        // A missing navigator throws the uninitialized-property exception, so this
                        // event must not arrive before the fragment has set the navigator.
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authGateNavigator")
                        }
                        val supportFragmentManager = host.requireActivity().supportFragmentManager
                        navigator!!.navigate(supportFragmentManager, authGateNavigationEvent.action, false)
                    }

                    is MessageEvent -> {
                        authGate.show(authGateNavigationEvent.message)
                    }

                    is OpenInfoEvent -> {
                        host.viewModel().onIntent(OpenInfoIntent(authGateNavigationEvent.contentCode, authGateNavigationEvent.liveCode))
                    }

                    is BookmarkEvent -> {
                        // The guide flag is the inverse of the current bookmark state, so it is
                        // requested when adding a bookmark and not when removing one.
                        val showGuide = !authGateNavigationEvent.isBookmarked
                        host.viewModel().onIntent(BookmarkIntent(authGateNavigationEvent.liveCode, authGateNavigationEvent.contentCode, showGuide))
                    }
                }
                Unit
            }

            // Same event handling as the previous kind, but for the channel fragment, and it
            // launches LiveEffectTask with id 5 after playback starts.
            8 -> {
                val host = captured1 as LiveChannelFragment
                val authGate = captured2 as MessageHandler
                val scope = captured3 as TaskScope
                val logout = captured4 as LiveEffectState?

                when (val authGateNavigationEvent = p1) {
                    is PlayLiveEvent -> {
                        host.playLive(authGateNavigationEvent.liveCode, authGateNavigationEvent.contentName)
                        Coroutines.launch(scope, null, null, LiveEffectTask(logout, null, 5), 3)
                    }

                    is AuthGateEvent -> {
                        val navigator = host.authGateNavigator
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authGateNavigator")
                        }
                        val supportFragmentManager = host.requireActivity().supportFragmentManager
                        navigator!!.navigate(supportFragmentManager, authGateNavigationEvent.action, false)
                    }

                    is MessageEvent -> {
                        authGate.show(authGateNavigationEvent.message)
                    }

                    is OpenInfoEvent -> {
                        host.viewModel().onIntent(OpenInfoIntent(authGateNavigationEvent.contentCode, authGateNavigationEvent.liveCode))
                    }

                    is BookmarkEvent -> {
                        val showGuide = !authGateNavigationEvent.isBookmarked
                        host.viewModel().onIntent(BookmarkIntent(authGateNavigationEvent.liveCode, authGateNavigationEvent.contentCode, showGuide))
                    }
                }
                Unit
            }

            // Adds the live list's items to the lazy list scope, each with a key, a content type
            // and a composable item body.
            9 -> {
                val collector = captured1 as LiveListState
                val dialog = captured3 as Function1<Any?, Any?>?
                val lastKey = captured2 as MutableValue?
                val lastContentType = captured4 as MutableValue?

                val output = p1 as ItemListScope
                // The same list instance feeds the count and the key, type and content providers,
                // so they all index one collection.
                val list = collector.items
                val keyMapper = KeyMapper(24)

                val itemCount = list.size
                val keyProvider = KeyFactory(16, keyMapper, list)
                val typeProvider = ContentTypeFactory(18, list)
                val itemContent = LiveItemContent(list, collector, dialog, lastKey, lastContentType, 1)
                val dynamicLambda = ComposableBlock(2039820996, itemContent, true)

                output.addItems(itemCount, keyProvider, typeProvider, dynamicLambda)
                Unit
            }

            // Routes a click on a linked item: logs the click, then picks one destination in a
            // fixed priority order.
            10 -> {
                val content = p1 as LinkedItem
                val onDismissDialog = captured1 as ClickLogger
                val context = captured2 as Context
                val homeScopeProvider = captured4 as WebLinkHandler?
                val webDialog = captured3 as Function1<Any?, Any?>

                onDismissDialog.log(ItemClickLog(content))
                val linkAction = (content as? LinkedItem)?.let { c ->
                    val details = c.content
                    val code = details.clipCode
                    // The clip shortcut applies only to the CLIP_VERTICAL layout with a non-blank
                    // clip code and an enabled clip flag; it then opens a CLIP destination with
                    // that code and skips every other check.
                    if (c.layout.type == "CLIP_VERTICAL" && code != null && !StringChecks.isBlank(code) &&
                        ClipFlags.isEnabled(details.clipFlag)
                    ) {
                        ClipLink(code, details.code)
                    } else null
                }

                if (linkAction != null) {
                    val homeArguments = Bundle()
                    homeArguments.putString("CODE", linkAction.code)
                    homeArguments.putString("TYPE", "CLIP")

                    webDialog.invoke(DestinationFactory.create(homeArguments))

                } else {
                    val link = content.link
                    val url = link.url

                    // The option checks run before the URL's own type is examined. "N", in any
                    // case, opens the URL as a web page, and an option containing outLink=Y
                    // launches a VIEW intent.
                    if (link.options()?.equals("N", true) == true) {
                        // A null URL is passed as an empty string here.
                        WebPageOpener.open(context, url ?: "")
                    } else if (link.options()?.let { StringChecks.contains(it, "outLink=Y", false) } == true) {
                        // The intent goes through the safe launcher, as in the app-link branch.
                        IntentLauncher.startSafely(context, Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } else if (LinkTypes.isWebLink(url)) {
                        (homeScopeProvider as DefaultWebLinkHandler).open(context, url ?: "", link.title)
                    } else if (LinkTypes.isAppLink(url)) {
                        // Both VIEW-intent branches go through startSafely and pass the URL to
                        // Uri.parse unchanged.
                        IntentLauncher.startSafely(context, Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } else {
                        val homeLinkUrl = link.code
                        val homeArguments = Bundle()

                        // A non-empty URL takes priority and is labeled VOD. Without one, the link
                        // code decides the type, checked as live, then VOD, then movie.
                        if (!url.isNullOrEmpty()) {
                            homeArguments.putString("CODE", url)
                            homeArguments.putString("TYPE", "VOD")
                        } else if (LinkTypes.isLiveCode(homeLinkUrl)) {
                            // live
                            homeArguments.putString("CODE", homeLinkUrl)
                            homeArguments.putString("TYPE", "LIVE")
                        } else if (LinkTypes.isVodCode(homeLinkUrl)) {
                            // vod
                            homeArguments.putString("CODE", homeLinkUrl)
                            homeArguments.putString("TYPE", "VOD")
                        } else if (LinkTypes.isMovieCode(homeLinkUrl)) {
                            // movie
                            homeArguments.putString("CODE", homeLinkUrl)
                            homeArguments.putString("TYPE", "MOVIE")
                        }
                        // If none of the code checks match, an empty bundle is still passed to the
                        // destination factory.
                        webDialog.invoke(DestinationFactory.create(homeArguments))
                    }
                }
                Unit
            }

            // Per-frame scroll step: feeds the change since the last frame to the dispatcher and
            // stops the animation when the change can't be fully applied or a bound is reached.
            11 -> {
                val previousValue = captured1 as Ref.FloatRef
                val decayFunction = captured2 as ScrollDispatcher
                val state = captured3 as ScrollSource?
                val onExceedBounds = captured4 as StopPredicate

                val scrollScope = p1 as AnimationFrameScope
                val currentValue = ((scrollScope.currentValueState as SnapshotValue).getValue() as Number).toFloat()
                // previousValue holds how far the scroll has got so far; e.g. a frame value of 42
                // after 30 gives a delta of 12.
                val delta = currentValue - previousValue.element

                if (!FloatChecks.isNearZero(delta)) {
                    val velocityLeft = decayFunction.dispatch(state, delta)
                    // The part of delta not returned by the dispatcher counts as left over. A
                    // non-negligible remainder cancels the animation and leaves previousValue
                    // unchanged.
                    val timeLeft = delta - velocityLeft
                    if (!FloatChecks.isNearZero(timeLeft)) {
                        scrollScope.cancelAnimation()
                        return Unit
                    }
                    previousValue.element += delta
                }

                // The stop predicate sees the accumulated value even when delta is near zero, so
                // reaching a bound ends the animation on any frame.
                val onBoundsExceeded = onExceedBounds.invoke(previousValue.element) as Boolean
                if (onBoundsExceeded) {
                    scrollScope.cancelAnimation()
                }
                Unit
            }

            // Drag handler that turns horizontal movement into a clamped seek amount and asks the
            // view model to apply it.
            12 -> {
                val boundsAfter = captured1 as FloatValueHolder
                val boundsBefore = captured2 as FloatValueHolder
                val sliderState = captured3 as LongValueHolder
                val viewModel = captured4 as PlaybackViewModel

                val offset = p1 as PointerOffset
                val message = "onDrag() called with: offset = $offset"
                if (LogSettings.logger != null) {
                    TvingLog.d("PlaybackController", message, 3)
                }

                // -1 means no drag anchor yet, so the first event only records its x position and
                // doesn't set the seek amount.
                if (boundsAfter.getFloat() == -1f) {
                    boundsAfter.setFloat(Float.fromBits((offset.packed shr 32).toInt()))
                } else {
                    val current = Float.fromBits((offset.packed shr 32).toInt()) - boundsAfter.getFloat()
                    // The drag distance is taken as a fraction of the width in boundsBefore and
                    // scaled by 600000 and by 1.2; e.g. a 100 px drag on a 1000 px width gives
                    // 72000.
                    val seekVal = current / boundsBefore.getFloat() * 600000.0f * 1.2
                    // The rounded amount is clamped to -600000..600000, so any drag of about 0.83
                    // of the width or more hits the limit.
                    sliderState.setLong(Math.max(-600000L, Math.min(600000L, Rounding.roundToLong(seekVal))))
                }
                // The view model task is launched on every drag event, including the first one
                // that only records the anchor.
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, PlaybackTask(viewModel, null, 19), 3)
                Unit
            }

            // Opens an external app for a scheme: the scheme selects a URL from one map and a
            // display name from the other.
            13 -> {
                val urls = captured1 as Map<String, String>
                val scheme = captured2 as String
                val activity = captured3 as ScaleupWebActivity
                val names = captured4 as Map<String, String>

                // A scheme missing from urls gives a null URL, which is wrapped as is; the intent
                // is sent only if the resolver returns a URI.
                val url = urls[scheme]
                activity.uriResolver().resolve(WebUrl(url))?.let { uri ->
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    TvingLog.d("<INIPAYMOBILE> / Call : $uri")
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // If no activity handles the intent, a short toast shows the scheme's name
                        // followed by a string resource, and the exception goes no further.
                        Toast.makeText(
                            activity,
                            names[scheme] +
                                activity.getString(R.string.scaleupweb_dialogpositivecontent),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Unit
            }

            // Search result click handler: a recommended-keyword click goes only to the callback,
            // with no tracking. Any other click is tracked, and an item click with a log id also
            // stages a pending log entry.
            14 -> {
                val state = captured1 as SearchResults
                val vm = captured2 as SearchTracker
                val callback = captured3 as Function1<Any?, Any?>
                val keyword = captured4 as String?

                val relatedWord = p1
                if (relatedWord is KeywordClick && relatedWord.section == SectionType.SEARCH_RECOMMEND_KEYWORD) {
                    callback.invoke(relatedWord)
                } else {
                    if (relatedWord is ItemClick) {
                        val artistItem = relatedWord
                        val itemId = artistItem.logId
                        if (!itemId.isNullOrEmpty()) {
                            // The matching result supplies the analytics fields. If no result
                            // matches, those fields are null but the entry is still stored.
                            val searchItem = (state.items as Iterable<*>).firstOrNull {
                                (it as SearchResultItem).id == artistItem.id
                            } as SearchResultItem?
                            val itemInfo: Amplitude? = searchItem?.amplitude
                            val pendingLog = vm.pendingLog
                            val params = SearchLogParams(
                                vm.searchSource.code as String?,
                                vm.searchKeyword,
                                itemInfo?.schModel,
                                itemInfo?.schRecModel,
                                itemInfo?.schCollection,
                                itemInfo?.abtestGroup,
                                itemInfo?.bandCode,
                                itemInfo?.schSr,
                            )
                            // The pending entry is replaced under the log object's lock, so only
                            // the latest item click is kept there.
                            synchronized(pendingLog) {
                                pendingLog.entry = SearchLogEntry(itemId, params)
                            }
                        }
                    }
                    // Tracking runs for item clicks with or without a log id and for every click
                    // type other than recommended keywords.
                    vm.track(SearchClick(keyword, relatedWord))
                }
                Unit
            }

            // Keyword click in the search sheet: tracks the click, switches the tracker to keyword
            // search with that keyword, and hides the sheet.
            15 -> {
                val keyword = captured2 as String?
                val vm = captured1 as SearchTracker
                val music = captured3 as KeywordHistory
                val navController = captured4 as SheetState?

                val item = p1 as KeywordClick
                vm.track(SearchClick(keyword, item))

                val detailId = item.detail

                val id = (detailId as? KeywordDetail)?.keyword
                // A detail that isn't a KeywordDetail gives an empty keyword, which is still set
                // on the tracker but not saved to the history.
                val artistId = id ?: ""
                vm.searchSource = SearchSourceType.KEYWORD
                vm.searchKeyword = artistId
                if (!StringChecks.isBlank(artistId)) {
                    music.save(artistId)
                }

                // The sheet is hidden whether or not the keyword was saved.
                SheetState.hide(navController)
                Unit
            }

            16 -> {
                // x offset packed into the high 32 bits
                val state = captured1 as DensityScope
                val scrollPosition = captured2 as FloatValueHolder
                val dragPosition = captured3 as FloatValueHolder
                val seeker = captured4 as ReadableValue

                // The x value is the smaller of the two positions minus half of the width in
                // pixels, rounded; e.g. positions 200 and 240 with 40 dp at density 2 give 200 -
                // 40 = 160, shifted into the high half, so y is 0.
                val seekVal = Rounding.roundToInt(
                    Math.min(scrollPosition.getFloat(), dragPosition.getFloat()) -
                        state.toPx((seeker.getValue() as DpValue).value) / 2.0f
                ).toLong() shl 32
                IntOffsetValue(seekVal)
            }

            // Applies the video's aspect ratio to the frame layout, then hands the surface view to
            // the size callback.
            17 -> {
                val videoView = captured1 as MutableValue
                val size = captured2 as VideoSize
                val updateVideoSizes = captured3 as Function1<Any?, Any?>
                val videoSurfaceView = captured4 as MutableValue
                (videoView.getValue() as AspectRatioFrameLayout?)?.let {
                    val w = size.width
                    // Both dimensions must be positive, which keeps the division valid; e.g. 1920
                    // by 1080 gives about 1.78, while a height of 0 changes nothing.
                    if (w > 0) {
                        val h = size.height
                        if (h > 0) {
                            it.setAspectRatio(w.toFloat() / h)
                            (videoSurfaceView.getValue() as SurfaceView?)?.let { s -> updateVideoSizes.invoke(s) }
                        }
                    }
                }
                Unit
            }

            18 -> {
                // builds the offline download request for the stream
                val helper = captured1 as DownloadHelperFactory
                val offlineDataHelper = captured2 as OfflineDownloads
                val lastDRM = captured3 as DownloadContext
                val ticketId = captured4 as String
                val playResult = p1 as StreamInfo

                // The media item id is empty and the clipping, DRM and live builders keep their
                // defaults, so the built item carries only the stream URI and the fixed values
                // below.
                val mediaItem = ""
                val mediaMetaData = ClippingSettingsBuilder()
                val drmBuilder = DrmSettingsBuilder()
                val streamKeys = Collections.EMPTY_LIST
                val subtitles = com.google.common.collect.c.e
                val liveBuilder = LiveSettingsBuilder()
                val requestMetadata = RequestInfo.EMPTY
                val streamUriString = playResult.streamUrl
                // A null stream URL leaves the item without a playback config, and the helper
                // receives null for it.
                val streamUri: Uri? = if (streamUriString == null) null else Uri.parse(streamUriString)
                StateChecks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null)

                val config = if (streamUri != null) {
                    PlaybackConfig(
                        streamUri,
                        null,
                        if (drmBuilder.schemeUuid != null) DrmSettings(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitles,
                        null,
                        -9223372036854775807L
                    )
                } else {
                    null
                }

                val mediaItemResult = helper.create(
                    PlayableItem(mediaItem, ClippingSettings(mediaMetaData), config, LiveSettings(liveBuilder), ItemMetadata.EMPTY, requestMetadata)
                )
                // The download id comes from the content code together with the stream info. The
                // request's data field is the UTF-8 bytes of "v1@" followed by the ticket id.
                val downloadHelper = offlineDataHelper.buildDownloadId(lastDRM.contentCode, playResult)
                val newPlaybackUriId = "v1@".plus(ticketId).toByteArray(Charsets.UTF_8)
                val localConfig = mediaItemResult.playbackConfig
                val playbackUri = localConfig.uri
                val mimeType = MimeTypeUtils.normalize(localConfig.mimeType)
                val drm = localConfig.drmSettings

                // Arrays.copyOf gives the request its own key set array instead of sharing the DRM
                // settings' array.
                val drmByteArray: ByteArray? = if (drm != null) {
                    val keySetId = drm.keySetId
                    if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
                } else {
                    null
                }
                val trackKeys = localConfig.customCacheKey

                var streamKeyList: List<*>? = null
                // In mode 2 the helper is first checked as prepared. Then, for each period, the
                // selected tracks of all its renderers are pooled and that period's media period
                // turns them into stream keys.
                if (mediaItemResult.mode == 2) {
                    mediaItemResult.assertPrepared()
                    val collected = ArrayList<Any?>()
                    streamKeyList = collected
                    val trackArray = ArrayList<Any?>()
                    val periodCount = mediaItemResult.trackSelections.size
                    for (i in 0 until periodCount) {
                        // The track list is cleared for each period, so each period's keys are
                        // built only from its own selections.
                        trackArray.clear()
                        val rendererCount = mediaItemResult.trackSelections[i].size
                        for (j in 0 until rendererCount) {
                            trackArray.addAll(mediaItemResult.trackSelections[i][j])
                        }
                        collected.addAll(mediaItemResult.mediaPreparer.mediaPeriods[i].getStreamKeys(trackArray))
                    }
                }
                // Any other mode leaves the list null, and the same fallback value used for
                // subtitles above takes its place.
                if (streamKeyList == null) {
                    streamKeyList = com.google.common.collect.c.e
                }

                // The request combines the download id, the URI, the normalized MIME type, the
                // stream keys, the key set id, the custom cache key and the ticket data.
                DownloadRequest(
                    downloadHelper,
                    playbackUri,
                    mimeType,
                    streamKeyList as List<Nothing>,
                    drmByteArray,
                    trackKeys,
                    newPlaybackUriId,
                    null,
                    null
                )
            }

            // Seek-frame handler: unless a seek is in progress, cancels the previous animation job
            // and launches a new one toward the given frame.
            19 -> {
                val state = captured2 as TaskScope
                val isSeeking = captured3 as MutableValue
                val currentResult = captured4 as MutableValue
                val seekValue = captured1 as AnimatedValue?
                val seekFrame = p1 as Float

                if (!(isSeeking.getValue() as Boolean)) {
                    (currentResult.getValue() as JobHandle?)?.cancel(null)
                    val data = AnimateToTask(seekValue, seekFrame, null, 3)
                    // The new job is stored so the next call can cancel it. While seeking,
                    // incoming frames are dropped and the stored job keeps running.
                    currentResult.setValue(Coroutines.launch(state, null, null, data, 3))
                }
                Unit
            }

            // Truncates the person string to fit a text layout that overflows, and stores the
            // shortened text in visibility.
            20 -> {
                val namePart = captured1 as String
                val personId = captured2 as String
                val state = captured3 as MutableValue
                val visibility = captured4 as MutableValue

                val widget = p1 as TextLayoutInfo
                // Runs only when the flag is false, no truncated text is stored yet and the layout
                // overflows visually, so a value already stored isn't recomputed.
                val canProceed =
                    !(state.getValue() as Boolean) &&
                        (visibility.getValue() as String?) == null &&
                        widget.hasVisualOverflow()

                if (canProceed) {
                    val boundsSafe = widget.paragraphs
                    if (2 < boundsSafe.lineCount) {
                        // The cut point is the visible end of the third line minus the name length
                        // and 4 more characters; e.g. an end of 120 with a 6-character name gives
                        // 110. A negative result becomes 0.
                        val offset = boundsSafe.lineEnd(2, true) - (namePart.length + 4)
                        visibility.setValue(personId.substring(startIndex = 0, endIndex = if (offset < 0) 0 else offset))
                    }
                }
                Unit
            }

            else -> com.braze.models.h.a(
                captured1 as com.braze.managers.m0?,
                captured2 as ICardStorageProvider?,
                captured3 as com.braze.analytics.b?,
                captured4 as JSONArray?,
                p1
            )
        }
    }
}
