/*
 * Runs one of sixteen numbered suspending tasks, or a default task, through a single resumable
 * state machine chosen by stateId. The tasks range from saving a setting, timed hiding of player
 * controls and animations to DRM key updates, ad checks with preloaded playback, a profile refresh
 * and sort-order callbacks. Each instance holds two untyped arguments, a boolean flag and a resume
 * label, all filled in by the constructors. create and createTyped copy these onto a fresh
 * instance bound to a completion, and invoke starts that copy by calling invokeSuspend with a
 * successful Unit. Inside invokeSuspend, a step stores the next label before a suspending call,
 * returns COROUTINE_SUSPENDED if the call suspends, and is re-entered later with the call's
 * outcome; a label that no branch expects ends the task with an illegal-state error.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween


import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import com.ralromex.web.legacy.ScaleupWebActivity
import java.util.Collections
import unnamed.BasePlayerController.Companion.prepare

/**
 * State machine shared by every task; stateId is fixed at construction, while label and flag are
 * mutable and are set anew on the copies that createTyped makes.
 */
@Suppress("UNCHECKED_CAST")
class StateMachineLambda2 private constructor(
    val stateId: Int,
    // Resume label; variants 12, 15 and 16 also receive an int argument through it.
    var label: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    var flag: Boolean,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds task 12 for a DRM key status change; label carries the request id that invokeSuspend
     * later compares with the player's current drmRequestId.
     */
    constructor(label: Int, exoPlayer: TvingExoPlayer, keyStatuses: LinkedHashMap<*, *>, hasNewUsableKey: Boolean, completion: CoroutineContinuation?) :
        this(12, label, exoPlayer, keyStatuses, hasNewUsableKey, completion)

    /**
     * Builds task 0, which saves a setting through the repository using setter and flag.
     */
    constructor(completion: CoroutineContinuation?, repository: SettingsRepository, setter: Function1<*, *>, flag: Boolean) :
        this(0, 0, repository, setter, flag, completion)

    /**
     * Builds task 5; flag starts false here and is replaced by the Boolean passed to invoke.
     */
    constructor(visibleState: BooleanState, controller: ControlsVisibility, completion: CoroutineContinuation?) :
        this(5, 0, visibleState, controller, false, completion)

    /**
     * Generic constructor for any stateId, starting at label 0; the three generic constructors
     * differ only in parameter order.
     */
    constructor(firstArg: Any?, secondArg: Any?, flag: Boolean, completion: CoroutineContinuation?, stateId: Int) :
        this(stateId, 0, firstArg, secondArg, flag, completion)

    constructor(firstArg: Any?, flag: Boolean, secondArg: Any?, completion: CoroutineContinuation?, stateId: Int) :
        this(stateId, 0, firstArg, secondArg, flag, completion)

    constructor(flag: Boolean, firstArg: Any?, secondArg: Any?, completion: CoroutineContinuation?, stateId: Int) :
        this(stateId, 0, firstArg, secondArg, flag, completion)

    /**
     * Builds task 15; page goes into label, and secondArg is a state holder whose value is the
     * callback that receives the new configuration.
     */
    constructor(flag: Boolean, sortKey: String, page: Int, onSortChanged: MutableStateRef, completion: CoroutineContinuation?) :
        this(15, page, sortKey, onSortChanged, flag, completion)

    /**
     * Builds task 16, like task 15 except that secondArg is the callback itself rather than a
     * holder.
     */
    constructor(flag: Boolean, onSortChanged: Function1<*, *>, sortKey: String, page: Int, completion: CoroutineContinuation?) :
        this(16, page, sortKey, onSortChanged, flag, completion)

    /**
     * The casts are unchecked; a completion that is not a CoroutineContinuation fails with
     * ClassCastException here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as CoroutineContinuation) as Continuation<Unit>)

    /**
     * Copies this instance onto a new completion. Label is kept only for tasks 12, 15 and 16, and
     * for any id above 15, which becomes 16, because in those tasks label holds an argument; every
     * other task from 0 to 14 restarts at label 0. For example, task 15 built with page 2 is
     * copied with label 2, while task 9 is copied with label 0 whatever its current label is.
     */
    fun createTyped(value: Any?, completion: CoroutineContinuation): CoroutineContinuation = when (stateId) {
        // Task 5 takes its flag from the value passed to invoke, so invoke(true, c) yields a copy
        // whose visible flag is true.
        5 -> StateMachineLambda2(5, 0, firstArg, secondArg, value as Boolean, completion)
        // Branch order matters: 12 also falls in 0..14, so it must be tested first to keep its
        // request id.
        12, 15 -> StateMachineLambda2(stateId, label, firstArg, secondArg, flag, completion)
        in 0..14 -> StateMachineLambda2(stateId, 0, firstArg, secondArg, flag, completion)
        else -> StateMachineLambda2(16, label, firstArg, secondArg, flag, completion)
    }

    /**
     * Each call starts a fresh copy rather than running this instance, so the constructed instance
     * acts as a template. For task 5 the first argument must be a Boolean; for all other tasks it
     * must be a CoroutineScope2, although the cast value is only handed on to create.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = when (stateId) {
        // Task 4 drops the result of invokeSuspend and always reports COROUTINE_SUSPENDED,
        // matching its collect, which is never treated as finishing.
        4 -> {
            (create(scope as CoroutineScope2, completion as CoroutineContinuation) as StateMachineLambda2).invokeSuspend(Result.success(Unit))
            CoroutineState.COROUTINE_SUSPENDED
        }
        5 -> (create(scope as Boolean, completion as CoroutineContinuation) as StateMachineLambda2).invokeSuspend(Result.success(Unit))
        else -> (create(scope as CoroutineScope2, completion as CoroutineContinuation) as StateMachineLambda2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on stateId, then on label. Each step calls outcome.getOrThrow() first, so a
     * failed resume rethrows before any work is done.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        // The suspending helpers below return this marker when they suspend; comparing against it
        // decides whether to return now or carry on within the same call.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (stateId) {
            // Task 0: at label 0 it starts applySetting and returns whatever that returns, either
            // the suspend marker or the final value; on a resume at label 1, the resumed value
            // becomes the result.
            0-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val repository = firstArg as SettingsRepository
                        val setter = secondArg as Function1<Any?, Any?>
                        val block = SettingsUpdateBlock(null, repository, setter, flag)
                        label = 1
                        return repository.applySetting(flag, block, this)
                    }
                    1 -> {
                        outcome.getOrThrow()
                        return result
                    }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }
            // Task 1: only when flag is true, it watches the given Compose state through
            // snapshotFlow and forwards the values to a collector built with the back-press
            // handler; with flag false it returns Unit at once.
            1-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        if (flag) {
                            val adPodState = firstArg as androidx.compose.runtime.State<*>
                            val source = androidx.compose.runtime.snapshotFlow(DownloadStateReader(adPodState, 0))
                            val backPressHandler = secondArg as MutableStateRef
                            label = 1
                            // Label is set before collect so that, if collect suspends, the resume
                            // lands in the label 1 branch and finishes with Unit.
                            if (CollectingFlow(source, 2).collect(StateCallbackCollector(0, backPressHandler), this) == suspended) { return suspended }
                        }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 2 runs loadDetail with the text and flag as a child suspend block that resumes
            // this machine directly; the block's own result is ignored.
            2-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val searchViewModel = firstArg as LiveDetailViewModel
                        val searchText = secondArg as String
                        label = 1
                        if ((suspend { searchViewModel.loadDetail(searchText, flag) }).startCoroutineUninterceptedOrReturn(this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 3 runs only when flag is true: it animates the Animatable to 1.0 over 300 ms,
            // then calls the end callback read from the state holder. The callback is reached on
            // two paths: directly after animateTo when that completes without suspending, or in
            // the label 1 branch after a resume.
            3-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        if (flag) {
                            val alpha = firstArg as Animatable<Float, AnimationVector1D>
                            val spec = tween<Float>(300)
                            label = 1
                            if (AnimationCalls.animateTo(alpha, 1.0f, spec, this) == suspended) { return suspended }
                            ((secondArg as MutableStateRef).value as () -> Any?).invoke()
                        }
                    }
                    1 -> {
                        outcome.getOrThrow()
                        val onAnimationEnd = secondArg as MutableStateRef
                        (onAnimationEnd.value as () -> Any?).invoke()
                    }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 4 collects the controller's adPlayingState into a collector that may hide the
            // controls. The method returns the suspend marker even if collect returns a value, and
            // a resume at label 1 throws, so this collection is treated as never completing.
            4-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val getValue = (firstArg as BasePlayerController).adPlayingState
                        val collector = AdPlayingControlsHider(flag, secondArg as ControlsVisibility)
                        label = 1
                        getValue.collect(collector, this)
                        return suspended
                    }
                    1 -> throw ResumeErrors.nothingValueError(result)
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }
            // Task 5 waits 5000 ms, then hides the controls only if the state is false and the
            // visible flag is true. For example, flag true with the state false after the delay
            // hides the controls, while a true state leaves them shown.
            5-> {
                val visible = flag
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        label = 1
                        if (Delay2.delay(5000L, this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (!((firstArg as BooleanState).value as Boolean) && visible) { (secondArg as ControlsVisibility).hide() }
                return Unit
            }
            // Task 6 returns at once when flag is true or the state is false. Otherwise it waits
            // 3200 ms and calls the callback; the state is checked only before the delay.
            6-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        if (flag) { return Unit }
                        if (!((firstArg as BooleanState).value as Boolean)) { return Unit }
                        label = 1
                        if (Delay2.delay(3200L, this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                ((secondArg as MutableStateRef).value as () -> Any?).invoke()
                return Unit
            }
            // Task 7 fetches a profile using secondArg as the key, then launches a profile update
            // in the view model's scope with the profile's fields. When flag is true, the activity
            // is finished afterwards.
            7-> {
                val codecProvider = secondArg as String
                val getValue = flag
                val adController = firstArg as ScaleupWebActivity
                val state = label
                if (state != 0 && state != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    outcome.getOrThrow()
                }
                // The activity is closed afterwards when requested, but not while suspended.
                try {
                    // The inner catch logs any Exception from the fetch or the update setup,
                    // including a failure raised by throwOnFailure. The outer catch therefore only
                    // sees throwables that are not Exceptions; it finishes the activity when flag
                    // is true and rethrows.
                    try {
                        val recoveryHandler: Any?
                        if (state == 1) {
                            outcome.getOrThrow()
                            // On a resume the value arrives wrapped in ResultBox and is unwrapped
                            // before the failure check; on the direct path, execute's return value
                            // is used as it is.
                            recoveryHandler = (result as ResultBox).value
                        } else {
                            val getValue2 = adController.getProfileUseCase
                            label = 1
                            recoveryHandler = getValue2.execute(codecProvider, this)
                            if (recoveryHandler == suspended) { return suspended }
                        }
                        ResultChecks.throwOnFailure(recoveryHandler)
                        val profile = recoveryHandler as ProfileInfo
                        val viewModel = adController.getProfileViewModel()
                        val profileNo = profile.profileNo.toString()
                        val name = profile.name
                        val imageUrl = profile.imageUrl
                        val description = profile.description ?: ""
                        val status = profile.status
                        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            ProfileUpdateBlock(viewModel, profileNo, name, imageUrl, codecProvider, status, description, null, 7), 3)
                    } catch (e: Exception) {
                        TvingLog.e("Failed to refresh profile: " + e.stringPrintStackTrace)
                    }
                } catch (e: Throwable) {
                    if (getValue) {
                        adController.finish()
                    }
                    throw e
                }
                if (getValue) {
                    adController.finish()
                }
                return Unit
            }
            // Task 8, when flag is true, waits for the first value of the item state that
            // satisfies the predicate, then calls the callback with two empty lists; with flag
            // false it ends without calling it.
            8-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        if (!flag) { return Unit }
                        val item = firstArg as androidx.compose.runtime.State<*>
                        val source = androidx.compose.runtime.snapshotFlow(ItemStateReader(item, 11))
                        val predicate = FirstMatchPredicate(2, 4, null)
                        label = 1
                        if (FlowCalls.first(source, predicate, this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                val getValue3 = (secondArg as MutableStateRef).value as (Any?, Any?) -> Any?
                val emptyList = EmptyItemList.INSTANCE
                getValue3.invoke(emptyList, emptyList)
                return Unit
            }
            // Task 9 reloads series data. With flag true it sets loading, clears the items and
            // resets page and error state before collecting a fresh fetch; with flag false it goes
            // straight to the fetch. Labels 1 to 3 resume the reset at the matching step.
            9-> {
                val mediaController = firstArg as MediaController
                // Next reset step to run: 1 clears the items, 2 resets page and error state, 3 only loads.
                var step: Int
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        if (!flag) {
                            step = 3
                        } else {
                            label = 1
                            mediaController.loadingFlow.updateState(null, true)
                            step = 1
                        }
                    }
                    1 -> { outcome.getOrThrow(); step = 1 }
                    2 -> { outcome.getOrThrow(); step = 2 }
                    3 -> { outcome.getOrThrow(); step = 3 }
                    4 -> { outcome.getOrThrow(); return Unit }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // The steps fall through: starting at step 1 runs both reset blocks, step 2 runs
                // only the second, and step 3 skips both. Label is advanced before each state
                // update so that a resume picks up at the next step.
                if (step == 1) {
                    label = 2
                    mediaController.itemsFlow.emitValue(EmptyItemList.INSTANCE)
                    step = 2
                }
                if (step == 2) {
                    mediaController.pageStateFlow.emitValue(MediaController.INITIAL_STATE)
                    label = 3
                    mediaController.errorFlow.emitValue(null)
                }
                val seriesTitle = secondArg as String
                val repository = mediaController.repository as SeriesRepositoryImpl
                // The fetch is collected under label 4, and a resume at label 4 ends the task.
                val flow = FlowCalls.flow(SeriesFetchBlock(repository, seriesTitle, null, 3))
                val collector = SeriesResultCollector(mediaController, 1)
                label = 4
                if (flow.collect(collector, this) == suspended) { return suspended }
                return Unit
            }
            // Task 10 animates to 1.0 when flag is true and to 0.8 when it is false, using
            // secondArg as the animation spec.
            10-> {
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val alpha2 = firstArg as Animatable<Float, AnimationVector1D>
                        val target = if (!flag) 0.8f else 1.0f
                        val spec = secondArg as SizeFrame
                        label = 1
                        if (AnimationCalls.animateTo(alpha2, target, spec, this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 11 toggles the selection of the channel whose id equals secondArg, and does
            // nothing if no channel has that id. Selecting while two or more channels are already
            // selected emits MultiViewLimit and leaves the list unchanged. For example, with A and
            // B selected, selecting C sends the event, while deselecting A always goes through.
            11-> {
                val listViewModel = firstArg as ListViewModel
                val getValue4 = listViewModel.items
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val list = getValue4.value as List<MultiViewChannel>
                        val newAssets = secondArg as String
                        val mediaPlayerController = list.indexOfFirst { it.id == newAssets }
                        if (mediaPlayerController == -1) { return Unit }
                        if (flag) {
                            val selected = (getValue4.value as Iterable<MultiViewChannel>).filter { it.isSelected }
                            if (selected.size >= 2) {
                                label = 1
                                if (listViewModel.events.emit(MultiViewLimit.INSTANCE, this) == suspended) { return suspended }
                                return Unit
                            }
                        }
                        val selectValue = flag
                        // Builds a new list in which only the matched index has its isSelected
                        // changed; the other entries are the same objects.
                        val mapIndexed = list.mapIndexed { i, trackInfo -> if (i == mediaPlayerController) trackInfo.copy(isSelected = selectValue) else trackInfo }
                        label = 2
                        getValue4.updateState(null, mapIndexed)
                    }
                    // Label 1 is reached only after the limit event suspended, so the task ends
                    // without updating the list.
                    1 -> { outcome.getOrThrow(); return Unit }
                    2 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 12 applies DRM key statuses only when the request id held in label still equals
            // the player's drmRequestId. For example, if it was built with 3 while the player is
            // now on 4, nothing is logged or stored. The statuses are merged only while a DRM
            // session exists.
            12-> {
                outcome.getOrThrow()
                val exoPlayer = firstArg as TvingExoPlayer
                if (label == exoPlayer.drmRequestId) {
                    // Element types are not known at this point.
                    val keyStatuses = secondArg as LinkedHashMap<Nothing, Nothing>
                    val tag = exoPlayer.logTag
                    val adBreakInfoItem = "[DRM] onDrmKeyStatusChanged() called with: keyStatuses = " + keyStatuses + ", hasNewUsableKey = " + flag
                    LogConfig.logger?.log(tag, adBreakInfoItem, true)
                    if (exoPlayer.drmSession != null) {
                        exoPlayer.keyStatuses.putAll(keyStatuses)
                        exoPlayer.onKeyStatusesChanged()
                    }
                }
                return Unit
            }
            // Task 13 asks checkAds whether to preload. A false answer marks the ad check done,
            // moves to state 3, updates the media info and clears the ad-loading flag. A true
            // answer with flag set runs the preload-aware prepare below; a true answer with flag
            // clear falls back to a plain prepare.
            13-> {
                val state = label
                val shouldPreload: Any?
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                    shouldPreload = result
                } else {
                    outcome.getOrThrow()
                    val exoPlayer = firstArg as TvingExoPlayer
                    val mediaInfo = secondArg as MediaInfo2
                    label = 1
                    shouldPreload = exoPlayer.checkAds(mediaInfo, this)
                    if (shouldPreload == suspended) { return suspended }
                }
                if (!(shouldPreload as Boolean)) {
                    val exoPlayer = firstArg as TvingExoPlayer
                    exoPlayer.setAdCheckDone(true)
                    (firstArg as TvingExoPlayer).changeState(3)
                    (firstArg as TvingExoPlayer).updateMediaInfo(secondArg as MediaInfo2)
                    val adLoading = (firstArg as TvingExoPlayer).adLoadingFlow
                    // Retries until the flag is switched off atomically.
                    var current: Any?
                    do {
                        current = adLoading.value
                    } while (!adLoading.compareAndSet(current, false))
                } else {
                    val exoPlayer = firstArg as TvingExoPlayer
                    if (flag) {
                        exoPlayer.setAdCheckDone(true)
                        (firstArg as TvingExoPlayer).changeState(3)
                        val player = firstArg as TvingExoPlayer
                        val mediaInfo = secondArg as MediaInfo2
                        LogConfig.logger?.log(player.logTag, "checkAdsAndPrepareWithPreload() called with: mediaInfo = " + mediaInfo, false)
                        val prepared = player.updateMediaInfo(mediaInfo)
                        // Under the MediaInfoOnly policy it only logs a warning, and only when a
                        // logger is set; nothing is played.
                        if (player.playbackPolicy is MediaInfoOnly) {
                            val tag = player.logTag
                            if (LogConfig.logger != null) {
                                TvingLog.w(tag, "MediaInfoOnly policy does not play media.", 3)
                            }
                        } else {
                            player.applyPlaybackSettings(player.resumePosition, player.autoPlay, player.playbackSpeed)
                            player.updateContent(prepared.mediaCode, player.muteState.value as Boolean)
                            // An item that is already prepared resumes playback instead of being
                            // rebuilt.
                            if (player.isAlreadyPrepared(prepared)) {
                                player.resumePlayback()
                            } else {
                                LogConfig.logger?.log(player.logTag, "prepareInternalWithPreload() called with: mediaInfo = " + prepared, true)
                                val media = player.updateMediaInfo(prepared)
                                val mediaId = media.mediaCode
                                val mediaItem = player.buildMediaItem(player.toSourceType(player.playbackMode), media, true)
                                // Subtitles are set up only when hasSubtitles is exactly true; a
                                // null index defaults to 0 and a null list to an empty one.
                                val subtitleConfig = if (media.hasSubtitles == true) {
                                    val subtitles = media.subtitleInfo ?: EmptyItemList.INSTANCE
                                    player.createSubtitleConfig(media.subtitleIndex ?: 0, subtitles)
                                } else {
                                    null
                                }
                                val preloader = player.preloader
                                val entry = preloader?.findPreloadById(mediaId)
                                // A source is used only if a preload entry exists for the media
                                // code and the store holds a source for its item. The check runs
                                // under a lock on the store, and the source is then read again
                                // outside that lock.
                                val mediaSource = if (entry != null) {
                                    val sourceStore = preloader!!.player
                                    val mediaKey = entry.mediaItem
                                    val sources = sourceStore
                                    val containsKey = synchronized(sources) { sources.getMediaSource(mediaKey) != null }
                                    if (containsKey) sourceStore.getMediaSource(mediaKey) else null
                                } else {
                                    null
                                }
                                // Without a preloaded source, it falls back to the normal prepare
                                // path.
                                if (mediaSource == null) {
                                    LogConfig.logger?.warn(player.logTag, "Preloaded media source not found, falling back to normal prepare", false)
                                    player.prepareWithMediaInfo(media, false)
                                } else {
                                    val looper = preloader!!.handler.looper
                                    val streamUrl = media.contentUrl
                                    // The new player uses the preloader's looper and an empty URL
                                    // when none is set. It is treated as DRM-free when there are
                                    // no DRM options or isDrmFree says so, and it gets false for
                                    // the last argument only in offline mode.
                                    val engine = player.createPlayer(mediaId, streamUrl ?: "", mediaItem, looper, subtitleConfig,
                                        media.drmOptions == null || SharedHelpers.isDrmFree(media), player.playbackMode != PlaybackMode.OFFLINE)
                                    player.player = engine
                                    player.setupSubtitles(engine, subtitleConfig)
                                    DebugLog.info(player.logTag, "Preloaded media play started")
                                    engine.checkThread()
                                    val sources = Collections.singletonList(mediaSource)
                                    engine.checkThread()
                                    engine.checkThread()
                                    // The preloaded source is handed over as a one-element list;
                                    // after that, the player is reported ready and the preload is
                                    // marked as used.
                                    engine.setMediaSourcesInternal(sources, -1, -9223372036854775807L, true)
                                    player.onPlayerReady(engine)
                                    player.markPreloadUsed(mediaId)
                                }
                            }
                        }
                    } else {
                        exoPlayer.prepare(secondArg as MediaInfo2, false)
                    }
                }
                return Unit
            }
            // Task 14 requests playback data for the request's playback type and collects the
            // result into the player; with flag true, the media code is sent as null.
            14-> {
                val exoPlayer2 = secondArg as PlaybackRequest
                val exoPlayer = firstArg as TvingExoPlayer
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val playbackApi = exoPlayer.playbackApi
                        val mediaCode = if (flag) null else exoPlayer2.mediaCode
                        val streamType = exoPlayer2.playbackType
                        val request = FlowCalls.flow(ConflatedFlow(playbackApi, mediaCode, streamType, null, 6))
                        val collector = PlaybackResultCollector(exoPlayer, 18)
                        label = 1
                        if (request.collect(collector, this) == suspended) { return suspended }
                    }
                    1 -> { outcome.getOrThrow() }
                    else -> { StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Task 15 builds an UpdateConfiguration from the sort key, the order ("frequencyDesc"
            // when flag is true, "frequencyAsc" otherwise) and page label + 1, then passes it to
            // the callback in the state holder. For example, page 0 with flag true gives the key,
            // "frequencyDesc" and page 1.
            15-> {
                outcome.getOrThrow()
                val sortOrder = if (flag) "frequencyDesc" else "frequencyAsc"
                val action = UpdateConfiguration(firstArg as String, sortOrder, label + 1)
                ((secondArg as MutableStateRef).value as (Any?) -> Any?).invoke(action)
                return Unit
            }
            else -> {
                // Same as task 15, except that secondArg is the callback itself; every stateId
                // without its own branch lands here.
                outcome.getOrThrow()
                val sortOrder = if (flag) "frequencyDesc" else "frequencyAsc"
                (secondArg as (Any?) -> Any?).invoke(UpdateConfiguration(firstArg as String, sortOrder, label + 1))
                return Unit
            }
        }
    }
}
