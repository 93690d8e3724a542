/*
 * Draws a video player overlay as a function object that the UI runtime calls with a composer and
 * a bitmask of changed inputs. A root full-size box observes its layout and forwards taps to
 * onClick. Inside it, an ad overlay is shown when the source is streamable and not fullscreen;
 * otherwise the regular player is shown, with gesture, content, side and message boxes. Top-end
 * hint, live info, inset and side panel layers follow in both cases. Every rememberedValue and
 * changed call reads the next slot in order, so their sequence must match on each pass.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Holds every input of the overlay. ObservedState and MutableObservedState fields are read through
 * value and cast to the expected type on each pass. shouldShowStart and shouldShowEnd are written
 * during invoke. The Boolean fields select which branches and layers are emitted. A value of the
 * wrong runtime type fails at its cast.
 */
class VideoOverlayContent(
    private val onClick: Function0<Unit>,
    private val controller: ProgressState,
    private val showLabel: Boolean,
    private val viewModel: Controller,
    private val isCompact: Boolean,
    private val uiState: PlayerController,
    private val alignment: ScreenState,
    private val playbackState: MutableObservedState,
    private val isFullscreen: Boolean,
    private val adPlayer: AdManager,
    private val isMuted: ObservedState,
    private val isExpanded: MutableObservedState,
    private val paddings: RateLimiterPaddings,
    private val isTablet: Boolean,
    private val isFocused: Boolean,
    private val hasSubtitles: Boolean,
    private val isControlsVisible: ObservedState,
    private val videoMetadata: MediaInfo2,
    private val callbacks: Callback,
    private val onSeek: Function1<Long, Unit>,
    private val showProgress: Boolean,
    private val adState: MutableObservedState,
    private val timeOffset: Long,
    private val progressLimit: SeekPosition,
    private val hasCaptions: Boolean,
    private val videoOverlay: NetworkSpeedSection,
    private val overlayModel: RateLimiterModel,
    private val titleState: MutableObservedState,
    private val isSkippable: MutableObservedState,
    private val titleText: String,
    private val isPlaying: ObservedState,
    private val onAdClick: Function0<Unit>,
    private val isChanged: ObservedState,
    private val playerController: ProgressState,
    private val durationState: SeekPosition,
    private val leftTimer: TapCounter,
    private val rightTimer: TapCounter,
    private val isCollapsedState: MutableObservedState,
    private val isExpandedState: MutableObservedState,
    private val isHidden: ObservedState,
    private val shouldShowStart: MutableObservedState,
    private val shouldShowEnd: MutableObservedState,
    private val colorSpecStart: ColorSpec,
    private val colorSpecEnd: ColorSpec,
    private val progressState: MutableObservedState,
    private val actionLabel: String,
    private val playerActions: PlayerActions,
    private val menu: PlayerMenu,
    private val contentId: String,
    private val qualitySelector: QualitySelector,
    private val settingsVisible: ObservedState,
    private val nextEpisode: EpisodeInfo?,
    private val showEpisodeList: Boolean,
    private val countdownSeconds: Int,
    private val upcomingEpisode: EpisodeInfo,
    private val messageTitle: String,
    private val messageBody: String,
    private val showMessage: ObservedState,
    private val menuOpen: ObservedState,
    private val muteHintVisible: ObservedState,
    private val panelEnabled: ObservedState,
    private val panelVisible: MutableObservedState
) : Function2<UiComposer, Int, Unit> {
    // Builds the whole tree in one pass. Each node follows a fixed order: compute the box policy,
    // capture the key hash and current locals, materialize the modifier, start the node, create or
    // reuse it, then set policy, locals, key hash and modifier. Each node is closed later with
    // closeGroup(true), and plain groups are closed with closeGroup(false).
    override fun invoke(composer: UiComposer, changed: Int) {
        val center = BoxAlignments.center
        val centerEnd = BoxAlignments.centerEnd
        val bottomEnd = BoxAlignments.bottomEnd
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, while changed = 5 gives 1. When skipOrNot returns false,
        // the body is not rebuilt and skipRemaining runs instead.
        if (composer.skipOrNot(changed and 1, (changed and 3) != 2)) {
            val fillMax = SizeModifiers.fillMaxSize
            // The layout callback is compared with the EMPTY sentinel and is built only on the
            // first pass. No changed check guards it, so a later controller instance is not picked
            // up by this cached callback.
            var layoutCallback = composer.rememberedValue()
            val empty = SlotDefaults.EMPTY
            if (layoutCallback === empty) {
                layoutCallback = ProgressCallback(controller, 3)
                composer.updateRememberedValue(layoutCallback)
            }
            // The observer is attached to the full-size modifier, so the callback sees the size of
            // the whole overlay.
            val layoutModifier = ModifierExtensions.observeLayout(fillMax, layoutCallback as Function1<*, *>)
            // changed(onClick) is evaluated before rememberedValue, so the check runs on every
            // pass even when the cached handler exists.
            val clickChanged = composer.changed(onClick)
            var tapHandler = composer.rememberedValue()
            if (clickChanged || tapHandler === empty) {
                tapHandler = TapHandler(1, onClick)
                composer.updateRememberedValue(tapHandler)
            }
            // The key is Unit, so the pointer input does not restart because of a key. Whether
            // taps reach the new onClick depends on tapHandler being replaced above.
            val modifier = PointerInputModifiers.pointerInput(layoutModifier, Unit, tapHandler as PointerInputEventHandler)
            val topStart = BoxAlignments.topStart
            val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
            // The hash, the locals and the materialized modifier are all captured before
            // startNode, so they describe the position of this node in the composer.
            val rootHash = composer.keyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootModifier = ModifierMaterializer.materialize(composer, modifier)
            // On the first pass, inserting is true and a node is built from
            // NodeFactory.CONSTRUCTOR. Later passes call useNode, so the existing node is kept and
            // only its properties are reset below.
            composer.startNode()
            val nodeConstructor = NodeFactory.CONSTRUCTOR
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setLayoutPolicy = NodeSetters.setLayoutPolicy
            // Only the root sets the key hash directly and then calls finishKeyHash. Nested nodes
            // below use NodeKeyHelper.setKeyHash instead. The modifier is set last in both forms.
            ComposeNodes.set(composer, rootPolicy, setLayoutPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeNodes.set(composer, rootLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            ComposeNodes.set(composer, rootHash, setKeyHash)
            ComposeNodes.finishKeyHash(composer)
            val setModifier = NodeSetters.setModifier
            ComposeNodes.set(composer, rootModifier, setModifier)

            // Title
            if (showLabel) {
                composer.startGroup(-1531680034)
                // The background color comes from the palette supplied through LOCAL_PALETTE. It
                // is read at composition time, so a palette change takes effect on the next pass.
                val titleModifier = VisibilityKit.background(
                    fillMax,
                    (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).backgroundColor,
                    VisibilityKit.RECT_SHAPE
                )
                // The title is read from viewModel.title and cast to String. A null or non-String
                // value fails at the cast before TitleText is called.
                TitleTexts.TitleText(
                    androidx.compose.runtime.d.b(viewModel.title, composer).value as String,
                    titleModifier,
                    null,
                    composer,
                    0,
                    4
                )
                composer.closeGroup(false)
            } else {
                composer.startGroup(-1531405591)
                composer.closeGroup(false)
            }

            // Center Loading Indicator
            if (isCompact) {
                composer.startGroup(-1531341111)
                LoadingIndicators.LoadingIndicator(
                    androidx.compose.runtime.d.b(uiState.isLoading, composer).value as Boolean,
                    alignment,
                    fillMax,
                    composer,
                    384
                )
                composer.closeGroup(false)
            } else {
                composer.startGroup(-1531107991)
                composer.closeGroup(false)
            }
            // This empty group is always emitted, so the slots after it keep the same position
            // whichever branches ran above.
            composer.startGroup(-1530608023)
            composer.closeGroup(false)

            // The playback state must hold a MediaSource. nonEmptySource is only used later by the
            // caption banner, where it is compared against EmptySource.INSTANCE.
            val mediaSource = playbackState.value as MediaSource
            val nonEmptySource = mediaSource != EmptySource.INSTANCE
            val streamable = PlaybackMath.isStreamable(mediaSource)
            // infoEndPadding starts at 44 and is only overwritten in the expanded cases of the
            // live info layer. expandedInfoOffset is used by that layer as its bottom offset when
            // expanded.
            var infoEndPadding = 44.0f
            val expandedInfoOffset = 55.0f
            val modifierRoot = Modifier
            val boxScope = BoxScopeImpl.INSTANCE
            // The ad branch needs both a streamable source and a non-fullscreen view. Any other
            // case falls through to the regular player branch.
            if (streamable && !isFullscreen) {
                // Ad playback overlay
                composer.startGroup(-1530315383)
                val adPlaying = androidx.compose.runtime.d.b(adPlayer.adIsPlaying, composer).value as Boolean
                val adProgress = androidx.compose.runtime.d.b(adPlayer.adProgress, composer).value as DoubleArray
                // The result of isIdle decides whether the skip layer is visible; it is not used
                // for anything else.
                val premiumLimits = adPlayer.isIdle()
                val player = adPlayer.adPlayer
                // The skip offset defaults to 0.0 when there is no ad player. It is -1.0 when
                // there is a player but no mediaPlayer, no event or no ad. An exception while
                // reading is printed and also yields -1.0. Otherwise the ad's skipTimeOffset is
                // used; the event property is read a second time to get it.
                val skipDuration = if (player != null) {
                    try {
                        if (player.mediaPlayer != null) {
                            val event: AdEvent? = player.event
                            if (event != null && event.ad != null) {
                                player.event.ad.skipTimeOffset
                            } else {
                                -1.0
                            }
                        } else {
                            -1.0
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1.0
                    }
                } else {
                    0.0
                }

                // The skip offset becomes an Int through MathHelpers.roundToInt. With an offset of
                // 5.4 the result passed to the skip content would be 5. The -1.0 and 0.0 defaults
                // pass through as -1 and 0.
                val skipSeconds = MathHelpers.roundToInt(skipDuration)
                // adProgress must hold at least two entries. Index 0 is used as the current time
                // and index 1 as the total time, and toInt truncates, so 12.9 becomes 12. A
                // shorter array throws here.
                val overlayCurrentTime = adProgress[0].toInt()
                val overlayTotalTime = adProgress[1].toInt()
                val timelinePlayer = adPlayer.adPlayer
                // Position and duration both fall back to -1 when the ad player is null. They are
                // read separately from the Int progress values above.
                val timelineTime = if (timelinePlayer != null) timelinePlayer.position() else -1
                val durationPlayer = adPlayer.adPlayer
                val playerPlaybackDuration = if (durationPlayer != null) durationPlayer.duration() else -1
                // The header layer is visible whenever isMuted holds true.
                val headerVisible = isMuted.value as Boolean
                // AdHeaderContent receives the title, skip and expansion states together with the
                // progress values, so it is rebuilt with the current times on every pass.
                VisibilityKit.AnimatedVisible(
                    384,
                    2,
                    ComposableLambdas.rememberContent(
                        -2110307835,
                        AdHeaderContent(
                            isExpanded,
                            titleState,
                            isSkippable,
                            titleText,
                            isTablet,
                            adPlaying,
                            showProgress,
                            overlayTotalTime,
                            overlayCurrentTime
                        ),
                        composer
                    ),
                    composer,
                    null,
                    headerVisible
                )
                val skipAnchor = boxScope.align(modifierRoot, bottomEnd)
                // Worked example for the skip layer: expanded on a phone with a bottom inset of 10
                // and an end inset of 24 gives an end padding of 40 and a bottom padding of 65.
                // When collapsed, the end padding is 16 and the bottom padding is 53.
                val skipOffset = if (isExpanded.value as Boolean) 55.0f else 43.0f
                val bottomInset = paddings.bottom
                val endInset = paddings.end
                val skipModifier = Paddings.padding(
                    skipAnchor,
                    0.0f,
                    0.0f,
                    if ((isExpanded.value as Boolean) && !isTablet) endInset + 16.0f else 16.0f,
                    bottomInset + skipOffset,
                    3
                )
                // The skip layer is visible when isIdle returned true, and it gets skipSeconds and
                // the total ad time.
                VisibilityKit.AnimatedVisible(
                    384,
                    0,
                    ComposableLambdas.rememberContent(
                        768045806,
                        AdSkipContent(skipSeconds, overlayTotalTime, 4, 0.toByte()),
                        composer
                    ),
                    composer,
                    skipModifier,
                    premiumLimits
                )
                val labelAnchor = boxScope.align(modifierRoot, bottomEnd)
                // Worked example for the progress label: expanded on a phone with a bottom inset
                // of 10 and an end inset of 24 gives a bottom padding of 34 and an end padding of
                // 54. A tablet keeps an end padding of 16 even when expanded.
                val labelOffset = if (isExpanded.value as Boolean) 24.0f else 16.0f
                val labelBottom = paddings.bottom + labelOffset
                val labelModifier = Paddings.padding(
                    labelAnchor,
                    0.0f,
                    0.0f,
                    if ((isExpanded.value as Boolean) && !isTablet) endInset + 30.0f else 16.0f,
                    labelBottom,
                    3
                )
                // AdProgressContent receives both the array progress and the player position and
                // duration. Either pair can hold -1 or 0 defaults when the ad player is missing.
                val progressVisible = isPlaying.value as Boolean
                VisibilityKit.AnimatedVisible(
                    384,
                    0,
                    ComposableLambdas.rememberContent(
                        640249229,
                        AdProgressContent(overlayCurrentTime, overlayTotalTime, timelineTime, playerPlaybackDuration),
                        composer
                    ),
                    composer,
                    labelModifier,
                    progressVisible
                )
                // Closes the ad group, which was opened as a plain group with no node.
                composer.closeGroup(false)
            } else {
                // Regular Player
                composer.startGroup(-1525930712)
                val expanded = isExpanded.value as Boolean
                // The semantics action is built once, and the toggle semantics reflect the current
                // expanded value. fillMax is chained after the toggle, so the gesture box covers
                // the whole overlay.
                var semanticsAction = composer.rememberedValue()
                if (semanticsAction === empty) {
                    semanticsAction = SemanticsAction(29)
                    composer.updateRememberedValue(semanticsAction)
                }
                val toggleModifier = SemanticsHelpers.withToggle(
                    modifierRoot,
                    expanded,
                    semanticsAction as Function1<*, *>,
                    null
                ).then(fillMax)
                // The change flags are combined with the non-short-circuit or. Every changed and
                // changedInstance call therefore runs on every pass, and none is skipped once an
                // earlier flag is true.
                val focusedChanged = composer.changedBool(isFocused)
                val subtitlesChanged = focusedChanged or composer.changedBool(hasSubtitles)
                val metadataChanged = subtitlesChanged or composer.changed(isControlsVisible) or
                    composer.changedInstance(videoMetadata)
                val modelChanged = metadataChanged or composer.changedInstance(callbacks) or
                    composer.changedInstance(viewModel)
                val handlerChanged = modelChanged or composer.changed(onSeek) or composer.changedInstance(uiState)
                // The gesture handler is rebuilt only when one of the checked inputs changes. The
                // inputs checked are isFocused, hasSubtitles, isControlsVisible, videoMetadata,
                // callbacks, viewModel, onSeek and uiState. The other constructor arguments, such
                // as onAdClick, durationState and controller, are kept from the last rebuild.
                var gestureHandler = composer.rememberedValue()
                if (handlerChanged || gestureHandler === empty) {
                    gestureHandler = GestureHandler(
                        onAdClick,
                        isFocused,
                        isExpanded,
                        hasSubtitles,
                        adState,
                        isChanged,
                        videoMetadata,
                        isControlsVisible,
                        callbacks,
                        playerController,
                        controller,
                        durationState,
                        viewModel,
                        onSeek,
                        uiState
                    )
                    composer.updateRememberedValue(gestureHandler)
                }
                val gestureModifier = PointerInputModifiers.pointerInput(
                    toggleModifier,
                    Unit,
                    gestureHandler as PointerInputEventHandler
                )
                val gesturePolicy = BoxPolicies.boxPolicy(topStart, false)
                val gestureHash = composer.keyHash.hashCode()
                val gestureLocals = composer.currentLocals()
                val gestureNodeModifier = ModifierMaterializer.materialize(composer, gestureModifier)
                // This node wraps the gesture surface and, when controls are visible, the two seek
                // zones. It is closed before the content box is started.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, gesturePolicy, setLayoutPolicy)
                ComposeNodes.set(composer, gestureLocals, setLocals)
                NodeKeyHelper.setKeyHash(gestureHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, gestureNodeModifier, setModifier)

                // Rewind and forward tap zones
                if (isControlsVisible.value as Boolean) {
                    composer.startGroup(1654920208)
                    val rewindAnchor = boxScope.align(modifierRoot, BoxAlignments.centerStart)
                    val rewindChanged = composer.changedInstance(viewModel)
                    var rewindHandler = composer.rememberedValue()
                    if (rewindChanged || rewindHandler === empty) {
                        // The rewind and forward handlers differ only in their last argument: 0
                        // for the centerStart zone and 1 for the centerEnd zone. Both share the
                        // two tap counters and are rebuilt only when the viewModel instance
                        // changes.
                        rewindHandler = SeekZoneHandler(viewModel, leftTimer, rightTimer, isChanged, 0)
                        composer.updateRememberedValue(rewindHandler)
                    }
                    val rewindModifier = PointerInputModifiers.pointerInput(
                        rewindAnchor,
                        Unit,
                        rewindHandler as PointerInputEventHandler
                    )
                    // The rewind zone shows the current count of leftTimer, and the forward zone
                    // below shows rightTimer.
                    SeekZones.RewindZone(leftTimer.intValue(), 0, composer, rewindModifier)
                    val forwardAnchor = boxScope.align(modifierRoot, centerEnd)
                    val forwardChanged = composer.changedInstance(viewModel)
                    var forwardHandler = composer.rememberedValue()
                    if (forwardChanged || forwardHandler === empty) {
                        forwardHandler = SeekZoneHandler(viewModel, leftTimer, rightTimer, isChanged, 1)
                        composer.updateRememberedValue(forwardHandler)
                    }
                    val forwardModifier = PointerInputModifiers.pointerInput(
                        forwardAnchor,
                        Unit,
                        forwardHandler as PointerInputEventHandler
                    )
                    SeekZones.ForwardZone(rightTimer.intValue(), 0, composer, forwardModifier)
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(1656423212)
                    composer.closeGroup(false)
                }
                // Closes the gesture node.
                composer.closeGroup(true)

                // The live flag and live offset feed both the duration and the position
                // calculations. liveOffset accepts any Number and is converted to Long.
                val liveFlag = androidx.compose.runtime.d.b(uiState.liveFlag, composer).value as Boolean
                val liveOffset = (androidx.compose.runtime.d.b(uiState.liveOffset, composer).value as Number).toLong()
                val contentPolicy = BoxPolicies.boxPolicy(topStart, false)
                val contentHash = composer.keyHash.hashCode()
                val contentLocals = composer.currentLocals()
                val contentModifier = ModifierMaterializer.materialize(composer, fillMax)
                // The content box fills the overlay. It holds the live badge, the controls, the
                // mute button, the banner, and the side and message nodes, and it is closed after
                // the message node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, contentPolicy, setLayoutPolicy)
                ComposeNodes.set(composer, contentLocals, setLocals)
                NodeKeyHelper.setKeyHash(contentHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, contentModifier, setModifier)
                val position = (androidx.compose.runtime.d.b(uiState.position, composer).value as Number).toLong()
                // The duration is derived from the metadata, timeOffset and live values. The same
                // call is repeated later for the remaining badge.
                val duration = PlaybackMath.computeDuration(videoMetadata, timeOffset, liveFlag, liveOffset)
                val contentType = videoMetadata.contentType
                val overlayConfig = videoMetadata.overlayConfig
                val bufferedPosition =
                    (androidx.compose.runtime.d.b(uiState.bufferedPosition, composer).value as Number).toLong()
                // The displayed position combines the raw position, the buffered position, the
                // duration and the live offset. It drives both the controls and the start and end
                // flags.
                val displayPosition = PlaybackMath.computePosition(
                    videoMetadata,
                    duration,
                    position,
                    bufferedPosition,
                    liveOffset
                )
                val controlsLocked = androidx.compose.runtime.d.b(uiState.controlsLocked, composer).value as Boolean
                // Both flags are written on every pass. For example, with a duration of 60000 and
                // a display position of 0, start is false and end is true. Compact mode or locked
                // controls force both flags to false.
                shouldShowStart.value = displayPosition > 0L && !isCompact && !controlsLocked
                shouldShowEnd.value = displayPosition < duration && !isCompact && !controlsLocked
                // The live offset badge needs a non-zero durationState and an unfocused overlay. A
                // durationState of 0 always hides it.
                if (durationState.longValue() != 0L && !isFocused) {
                    composer.startGroup(-1283385627)
                    val badgeModifier = Paddings.padding(
                        boxScope.align(modifierRoot, center),
                        0.0f,
                        paddings.top,
                        0.0f,
                        paddings.bottom,
                        5
                    )
                    SeekZones.LiveOffsetBadge(position, timeOffset, durationState.longValue(), badgeModifier, composer, 0)
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(-1282900477)
                    composer.closeGroup(false)
                }
                // The controls layer is visible exactly while isFocused is true. It receives the
                // computed duration, positions, lock state and the start and end flags written
                // above.
                VisibilityKit.AnimatedVisible(
                    384,
                    2,
                    ComposableLambdas.rememberContent(
                        61559743,
                        ControlsContent(
                            uiState,
                            videoMetadata,
                            adPlayer,
                            liveFlag,
                            timeOffset,
                            colorSpecStart,
                            bufferedPosition,
                            displayPosition,
                            colorSpecEnd,
                            duration,
                            viewModel,
                            isExpanded,
                            progressState,
                            adState,
                            isSkippable,
                            titleState,
                            titleText,
                            actionLabel,
                            playerActions,
                            menu,
                            showProgress,
                            isTablet,
                            controlsLocked,
                            isCompact,
                            contentId,
                            qualitySelector,
                            shouldShowStart,
                            shouldShowEnd,
                            settingsVisible
                        ),
                        composer
                    ),
                    composer,
                    null,
                    isFocused
                )
                // The target mute padding is 100 when expanded, 48 when collapsed but focused, and
                // 8 otherwise. Expansion takes priority, so an expanded and focused overlay also
                // targets 100.
                val mutePadding = DpAnimations.animate(
                    if (isExpanded.value as Boolean) 100.0f else if (isFocused) 48.0f else 8.0f,
                    null,
                    "Mute Button Padding",
                    composer,
                    384,
                    10
                )
                val muteAnchor = boxScope.align(modifierRoot, bottomEnd)
                // The animated value is cast to DpValue, and its number is added to the bottom
                // inset. The bottom padding therefore moves smoothly between targets.
                val muteOffset = (mutePadding.value as DpValue).value
                val bottomInset = paddings.bottom
                val endInset = paddings.end
                val muteModifier = Paddings.padding(
                    muteAnchor,
                    0.0f,
                    0.0f,
                    if ((isExpanded.value as Boolean) && !isTablet) endInset + 30.0f else 8.0f,
                    bottomInset + muteOffset,
                    3
                )
                // The mute button is hidden when the content type has neither audio nor a live
                // stream. It is also hidden when the overlay is expanded and not focused, because
                // the second clause reduces to expanded and not focused. For example, expanded
                // with focus shows the button, provided the content check passes.
                val muteVisible = if (
                    !ContentTypes.hasAudio(contentType) && !ContentKinds.isLiveStream(contentType) ||
                    (isExpanded.value as Boolean) && (!(isExpanded.value as Boolean) || !isFocused)
                ) {
                    false
                } else {
                    true
                }
                VisibilityKit.AnimatedVisible(
                    384,
                    0,
                    ComposableLambdas.rememberContent(-963357464, OverlayContent(9, uiState, viewModel), composer),
                    composer,
                    muteModifier,
                    muteVisible
                )
                if (hasCaptions) {
                    composer.startGroup(-1268625411)
                    // When overlayConfig is null, the banner gets a null title, three EmptyItems
                    // values and a duration of 4000. Otherwise each field is copied from the
                    // config, using the EmptyItems fallback for the list fields.
                    val overlaySpec = OverlaySpec(
                        overlayConfig?.title,
                        overlayConfig?.items ?: EmptyItems.INSTANCE,
                        overlayConfig?.links ?: EmptyItems.INSTANCE,
                        overlayConfig?.extras ?: EmptyItems.INSTANCE,
                        if (overlayConfig != null) overlayConfig.durationMs else 4000L
                    )
                    val bannerExpanded = isExpanded.value as Boolean
                    val collapsed = isCollapsedState.value as Boolean
                    val expandedFlag = isExpandedState.value as Boolean
                    // The banner is active only while focused and while isHidden is false.
                    val bannerActive = isFocused && !(isHidden.value as Boolean)
                    // The dismiss action is built once around isCollapsedState. No change check
                    // applies, so it always acts on the state instance from the first pass.
                    var dismissBanner = composer.rememberedValue()
                    if (dismissBanner === empty) {
                        dismissBanner = ToggleAction(0, isCollapsedState)
                        composer.updateRememberedValue(dismissBanner)
                    }
                    OverlayBanners.OverlayBanner(
                        overlaySpec,
                        bannerActive,
                        bannerExpanded,
                        nonEmptySource,
                        collapsed,
                        expandedFlag,
                        showLabel,
                        dismissBanner as Function0<*>,
                        null,
                        composer,
                        12582912
                    )
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(-1267425277)
                    composer.closeGroup(false)
                }
                // compactEnd requires an expanded phone layout where isSkippable is false.
                val compactEnd = (isExpanded.value as Boolean) && !isTablet && !(isSkippable.value as Boolean)
                val sideAnchor = boxScope.align(modifierRoot, bottomEnd)
                val sideBottom = bottomInset + (if (isExpanded.value as Boolean) 96.0f else 44.0f)
                // The end padding has three cases. compactEnd gives 46 plus ICON_SIZE plus the end
                // inset. An expanded phone with isSkippable true gives the end inset plus 30. Any
                // other case gives 16. The bottom padding is the inset plus 96 when expanded, or
                // plus 44 otherwise.
                val sideModifier = Paddings.applyPadding(
                    sideAnchor,
                    Paddings.values(
                        0.0f,
                        0.0f,
                        if (compactEnd) {
                            46.0f + SeekZones.ICON_SIZE + endInset
                        } else if ((isExpanded.value as Boolean) && !isTablet) {
                            endInset + 30.0f
                        } else {
                            16.0f
                        },
                        sideBottom,
                        3
                    )
                )
                val sidePolicy = BoxPolicies.boxPolicy(topStart, false)
                val sideHash = composer.keyHash.hashCode()
                val sideLocals = composer.currentLocals()
                val sideNodeModifier = ModifierMaterializer.materialize(composer, sideModifier)
                // The side node stacks the next-episode card, the episode list and the countdown
                // in the bottom-end corner. It is closed right after the countdown.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, sidePolicy, setLayoutPolicy)
                ComposeNodes.set(composer, sideLocals, setLocals)
                NodeKeyHelper.setKeyHash(sideHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, sideNodeModifier, setModifier)
                // Episode layers need captions and a content type with episodes. Both layers are
                // hidden once adState becomes PlaybackFinished.
                if (hasCaptions && ContentTypes.hasEpisodes(contentType)) {
                    composer.startGroup(-271279456)
                    // The next-episode card needs a non-null nextEpisode, yet it displays
                    // upcomingEpisode, which is a separate non-null value.
                    val nextVisible = if (nextEpisode != null && adState.value !is PlaybackFinished) {
                        true
                    } else {
                        false
                    }
                    VisibilityKit.AnimatedVisible(
                        384,
                        2,
                        ComposableLambdas.rememberContent(
                            919263294,
                            OverlayContent(10, upcomingEpisode, isExpanded),
                            composer
                        ),
                        composer,
                        null,
                        nextVisible
                    )
                    val listVisible = showEpisodeList && adState.value !is PlaybackFinished
                    VisibilityKit.AnimatedVisible(
                        384,
                        2,
                        ComposableLambdas.rememberContent(-1015920025, OverlayContent(11, isExpanded, uiState), composer),
                        composer,
                        null,
                        listVisible
                    )
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(-270132983)
                    composer.closeGroup(false)
                }
                // Only a positive countdown shows the layer, so 0 and negative values hide it.
                val countdownVisible = countdownSeconds > 0
                VisibilityKit.AnimatedVisible(
                    384,
                    2,
                    ComposableLambdas.rememberContent(
                        -1912375943,
                        CountdownContent(countdownSeconds, isExpanded),
                        composer
                    ),
                    composer,
                    null,
                    countdownVisible
                )
                composer.closeGroup(true)
                // The message box always sits at the end inset plus 30 and the bottom inset plus
                // 96. Unlike the other layers, it does not check for expansion or tablet.
                val messageModifier = Paddings.applyPadding(
                    boxScope.align(modifierRoot, bottomEnd),
                    Paddings.values(0.0f, 0.0f, endInset + 30.0f, bottomInset + 96.0f, 3)
                )
                val messagePolicy = BoxPolicies.boxPolicy(topStart, false)
                val messageHash = composer.keyHash.hashCode()
                val messageLocals = composer.currentLocals()
                val messageNodeModifier = ModifierMaterializer.materialize(composer, messageModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, messagePolicy, setLayoutPolicy)
                ComposeNodes.set(composer, messageLocals, setLocals)
                NodeKeyHelper.setKeyHash(messageHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, messageNodeModifier, setModifier)
                // The message content is emitted only while showMessage is true. The node itself
                // is always created, so the slot structure stays stable.
                if (showMessage.value as Boolean) {
                    composer.startGroup(-1227883949)
                    ComposeNodes.MessageBox(0, composer, null, messageTitle, messageBody)
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(-1227625440)
                    composer.closeGroup(false)
                }
                // The first close ends the message node, and the second ends the content box that
                // was opened for the controls.
                composer.closeGroup(true)
                composer.closeGroup(true)
                val timerModifier = Paddings.padding(
                    boxScope.align(modifierRoot, center),
                    0.0f,
                    paddings.top,
                    0.0f,
                    paddings.bottom,
                    5
                )
                // This centered layer follows showProgress directly, and it gets the expansion and
                // title states.
                VisibilityKit.AnimatedVisible(
                    384,
                    0,
                    ComposableLambdas.rememberContent(
                        -1232190116,
                        OverlayToggleContent(isExpanded, titleState, 1),
                        composer
                    ),
                    composer,
                    timerModifier,
                    showProgress
                )
                val schedule = videoMetadata.schedule
                // The remaining badge requires scheduled content, a non-null and enabled schedule,
                // and a finished playback state. Its value is the recomputed duration minus
                // progressLimit; for example, 3600000 minus 600000 gives 3000000.
                if (ContentKinds.isScheduled(contentType) && schedule != null && schedule.enabled &&
                    adState.value is PlaybackFinished
                ) {
                    composer.startGroup(-1498574204)
                    val remainingModifier = Paddings.padding(
                        boxScope.align(modifierRoot, center),
                        0.0f,
                        paddings.top,
                        0.0f,
                        paddings.bottom,
                        5
                    )
                    SeekZones.RemainingBadge(
                        0,
                        PlaybackMath.computeDuration(videoMetadata, timeOffset, liveFlag, liveOffset) -
                            progressLimit.longValue(),
                        composer,
                        remainingModifier,
                        isExpanded.value as Boolean
                    )
                    composer.closeGroup(false)
                } else {
                    composer.startGroup(-1497932535)
                    composer.closeGroup(false)
                }
                // Closes the regular player group; the nodes opened inside it are already closed.
                composer.closeGroup(false)
            }

            // From here on, the layers are emitted after either branch, inside the root node.
            val topEnd = BoxAlignments.topEnd
            val hintAnchor = boxScope.align(modifierRoot, topEnd)
            // The hint sits 16 below the top inset when expanded and 12 below it when collapsed.
            // Its end padding is 36 plus the end inset on an expanded phone, and 16 otherwise.
            val hintTopOffset = if (isExpanded.value as Boolean) 16.0f else 12.0f
            val topInset = paddings.top
            val endInset = paddings.end
            val hintPadded = Paddings.applyPadding(
                hintAnchor,
                Paddings.values(
                    0.0f,
                    topInset + hintTopOffset,
                    if ((isExpanded.value as Boolean) && !isTablet) 36.0f + endInset else 16.0f,
                    0.0f,
                    9
                )
            )
            val paletteLocal = PaletteLocals.LOCAL_PALETTE
            val buttonColor = (composer.consume(paletteLocal) as Palette).buttonBackground
            // buttonBackground is read from the palette twice and passed twice, once directly and
            // once through buttonColor.
            val hintModifier = Backgrounds.rounded(
                hintPadded,
                10.0f,
                null,
                (composer.consume(paletteLocal) as Palette).buttonBackground,
                buttonColor,
                6
            )
            val menuIsOpen = menuOpen.value as Boolean
            // The hint is visible while the menu is open or while muteHintVisible is true.
            val hintVisible = menuIsOpen || (muteHintVisible.value as Boolean)
            VisibilityKit.AnimatedVisible(
                384,
                0,
                ComposableLambdas.rememberContent(-482327847, OverlayContent(7, isExpanded, muteHintVisible), composer),
                composer,
                hintModifier,
                hintVisible
            )
            val infoAnchor = boxScope.align(modifierRoot, bottomEnd)
            // The bottom offset is 11 when collapsed and 55 when expanded. The end padding stays
            // 44 when collapsed, becomes the end inset plus 30 on an expanded phone, and 16 on an
            // expanded tablet. For example, an expanded phone with an end inset of 20 gets an end
            // padding of 50.
            val infoOffset = if (!(isExpanded.value as Boolean)) 11.0f else expandedInfoOffset
            val infoBottom = paddings.bottom + infoOffset
            if ((isExpanded.value as Boolean) && !isTablet) {
                infoEndPadding = endInset + 30.0f
            } else if (isExpanded.value as Boolean) {
                infoEndPadding = 16.0f
            }
            val infoModifier = Paddings.applyPadding(
                infoAnchor,
                Paddings.values(0.0f, 0.0f, infoEndPadding, infoBottom, 3)
            )
            // The live info layer needs a live-stream content type and hasCaptions.
            val infoVisible = ContentKinds.isLiveStream(videoMetadata.contentType) && hasCaptions
            VisibilityKit.AnimatedVisible(
                384,
                0,
                ComposableLambdas.rememberContent(774621506, OverlayContent(8, isExpanded, videoMetadata), composer),
                composer,
                infoModifier,
                infoVisible
            )
            val insetAnchor = boxScope.align(modifierRoot, topEnd)
            // The inset layer needs focus, an adState equal to PlaybackIdle.INSTANCE, and a closed
            // menu.
            val insetVisible = isFocused && adState.value == PlaybackIdle.INSTANCE && !(menuOpen.value as Boolean)
            VisibilityKit.AnimatedVisible(
                384,
                0,
                ComposableLambdas.rememberContent(
                    1286699617,
                    InsetContent(isExpanded, paddings, isTablet, 9),
                    composer
                ),
                composer,
                insetAnchor,
                insetVisible
            )

            // Side panel
            if ((panelEnabled.value as Boolean) && (panelVisible.value as Boolean)) {
                composer.startGroup(-1494407525)
                // The two panel actions differ only in their code, 26 or 27. Each one is rebuilt
                // when the overlayModel instance changes, and each reads its own slot in a fixed
                // order.
                val firstChanged = composer.changedInstance(overlayModel)
                var firstHandler = composer.rememberedValue()
                if (firstChanged || firstHandler === empty) {
                    firstHandler = PanelAction(overlayModel, 26)
                    composer.updateRememberedValue(firstHandler)
                }
                val firstAction = firstHandler as Function1<*, *>
                val secondChanged = composer.changedInstance(overlayModel)
                var secondHandler = composer.rememberedValue()
                if (secondChanged || secondHandler === empty) {
                    secondHandler = PanelAction(overlayModel, 27)
                    composer.updateRememberedValue(secondHandler)
                }
                val secondAction = secondHandler as Function1<*, *>
                // The dismiss action is built once around panelVisible and has no change check.
                var dismissHandler = composer.rememberedValue()
                if (dismissHandler === empty) {
                    dismissHandler = DismissAction(29, panelVisible)
                    composer.updateRememberedValue(dismissHandler)
                }
                val dismissAction = dismissHandler as Function0<*>
                // The panel is anchored at centerEnd, fills the full height and takes 0.3 of the
                // width.
                val panelModifier = SizeModifiers.fillMaxWidth(
                    SizeModifiers.fillMaxHeight(boxScope.align(modifierRoot, centerEnd), 1.0f),
                    0.3f
                )
                SidePanels.SidePanel(
                    videoOverlay,
                    firstAction,
                    secondAction,
                    dismissAction,
                    panelModifier,
                    composer,
                    3072
                )
                composer.closeGroup(false)
            } else {
                composer.startGroup(-1493902039)
                composer.closeGroup(false)
            }
            // Closes the root node opened at the start of the pass.
            composer.closeGroup(true)
        } else {
            // Reached only when skipOrNot returns false; the existing tree is kept unchanged.
            composer.skipRemaining()
        }
    }
}
