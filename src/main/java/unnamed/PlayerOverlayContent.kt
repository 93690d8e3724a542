/*
 * Renders a player overlay as a Jetpack Compose content lambda called with a composer and a
 * changed mask. When not skipped, it reads player, media and controller values returned by `d.b`
 * and derives flags such as selection, item presence, control visibility, start time, segment
 * fractions, highlight markers, chapters and feature availability. It then emits one full-size
 * layout node with the app's overlay background, and `scrollState` picks `FullPlayerControls` or
 * `CompactPlayerControls` inside it. Each conditional read sits in its own replace group closed
 * with `end(false)`, and remembered slots are read in a fixed order, so the group and slot layout
 * match on every pass.
 */
package unnamed

import androidx.compose.runtime.d

/**
 * Holds every input the overlay needs. Every read through `parentCounter` or `childCounter` has a
 * fallback when either is null: for example `isCasting` becomes false and `seekAllowed` becomes
 * true. Implements Function2 so it can be invoked with the composer and the changed mask.
 */
class PlayerOverlayContent(
    val viewModel: PlayerController,
    val channelState: MediaInfo2,
    val messageState: AdManager,
    val isLoadingEnabled: Boolean,
    val cachedStartTime: Long,
    val parentCounter: SportsRepository?,
    val timeWindowStart: Long,
    val timeWindowEnd: Long,
    val childCounter: SportsRepository?,
    val totalDuration: Long,
    val messageListState: Controller,
    val scrollState: MutableBooleanState<Boolean>,
    val headerState: MutableBooleanState<PlaybackState>,
    val footerState: MutableBooleanState<OverlayInsets>,
    val statusState: MutableBooleanState<Boolean>,
    val overlayState: MutableBooleanState<Boolean>,
    val channelName: String?,
    val channelId: String?,
    val userContext: VolumeManager?,
    val dataSource: ControllerHelper?,
    val showDivider: Boolean,
    val showAvatar: Boolean,
    val showTimestamp: Boolean,
    val showReactions: Boolean,
    val emptyText: String?,
    val layoutParams: ActionContent?,
    val firstToggleState: MutableBooleanState<Boolean>,
    val secondToggleState: MutableBooleanState<Boolean>,
    val thirdToggleState: BooleanState<Boolean>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as AppComposer
        val changed = o1 as Int
        // The first argument is bit 0 of `changed`, and the second is whether the low two bits
        // differ from 2. So `changed` = 2 passes (0, false) and `changed` = 3 passes (1, true).
        // When the call returns false, only `skipToGroupEnd` in the else branch runs.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val viewModel = this.viewModel
            val items = d.b(viewModel.items, composer).value as List<*>
            val mediaInfo = this.channelState
            val contentType = mediaInfo.contentType
            val details = mediaInfo.details
            val pair: Pair<*, *>
            // Live content pairs "any item selected" with item presence, while other content pairs
            // `mediaInfo.hasMarkers` with item presence. The `selectedItems` read happens only in
            // the live branch, inside its own group, so switching branches does not shift later
            // slots.
            if (ContentCodeUtils.isLive(contentType)) {
                composer.startReplaceGroup(-24537524)
                val hasSelection = !(d.b(viewModel.selectedItems, composer).value as Collection<*>).isEmpty()
                val itemsPresent = ListChecks.hasEntries(items)
                pair = Pair(hasSelection, itemsPresent)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-24382865)
                composer.end(false)
                val hasMarkers = mediaInfo.hasMarkers
                val itemsPresent = ListChecks.hasEntries(items)
                pair = Pair(hasMarkers, itemsPresent)
            }
            val showSelection = pair.first as Boolean
            val hasItems = pair.second as Boolean
            val controlsVisible: Boolean
            // When `forceControls` is true, controls are visible and `messageState.isVisible` is
            // not read at all, since it is read only in the else branch.
            if (d.b(viewModel.forceControls, composer).value as Boolean) {
                composer.startReplaceGroup(-24190645)
                composer.end(false)
                controlsVisible = true
            } else {
                composer.startReplaceGroup(-970610204)
                controlsVisible = d.b(messageState.isVisible, composer).value as Boolean
                composer.end(false)
            }
            val positionMs = (d.b(viewModel.positionMs, composer).value as Number).toLong()
            // Live content with `isLoadingEnabled` keeps `cachedStartTime`. Every other case asks
            // `PlaybackTimeUtils.resolveStartTime` using the content type and the current
            // position.
            val startTime = if (contentType == LiveContentType.INSTANCE && isLoadingEnabled) {
                cachedStartTime
            } else {
                PlaybackTimeUtils.resolveStartTime(contentType, positionMs)
            }
            val timeline = mediaInfo.timeline
            val totalDuration = this.totalDuration
            var description: String? = null
            val segments = timeline?.segments
            val fractions: List<Float>?
            if (segments != null) {
                // Each segment length as a fraction of the total duration
                val fractionArray = ArrayList<Float>(CollectionSizes.collectionSizeOrDefault(segments, 10))
                fractions = fractionArray
                for (segment in segments) {
                    val seconds = segment.durationSeconds
                    // Example: a 30-second segment with `totalDuration` 120000 gives 30000 /
                    // 120000 = 0.25, and a null duration counts as 0. The division is in floating
                    // point, so a `totalDuration` of 0 gives Infinity, or NaN for a zero-length
                    // segment, instead of throwing.
                    fractionArray.add(((seconds ?: 0) * 1000).toFloat() / totalDuration)
                }
            } else {
                fractions = null
            }
            // With no timeline or no segments, the fraction list is `EmptyItems.EMPTY` rather than
            // null.
            val fractionList = fractions ?: EmptyItems.EMPTY
            // `Composer.Empty` marks a slot not yet filled, so the state from `d.j(null)` is
            // created on the first composition and reused afterwards. These remembered reads, like
            // the later ones, must happen in the same order on every pass, because slots are
            // matched by position.
            var rememberedPosition = composer.rememberedValue()
            val emptyMarker = Composer.Empty
            if (rememberedPosition === emptyMarker) {
                rememberedPosition = d.j(null)
                composer.updateRememberedValue(rememberedPosition)
            }
            val markerPosition = rememberedPosition as MutableBooleanState<Long?>
            var rememberedMarkers = composer.rememberedValue()
            if (rememberedMarkers === emptyMarker) {
                rememberedMarkers = d.j(null)
                composer.updateRememberedValue(rememberedMarkers)
            }
            val markers = rememberedMarkers as MutableBooleanState<List<*>?>
            val highlightEnabled = d.b(viewModel.isHighlightEnabled, composer).value as Boolean
            val parent = parentCounter
            // A null `parentCounter` or highlight source leaves `highlightState` null, and
            // `highlight` is then null too.
            val highlightSource = if (parent != null) parent.highlight else null
            val highlightState: BooleanState<*>?
            if (highlightSource == null) {
                composer.startReplaceGroup(-23150926)
                composer.end(false)
                highlightState = null
            } else {
                composer.startReplaceGroup(-970578129)
                highlightState = d.b(highlightSource, composer)
                composer.end(false)
            }
            val highlight = if (highlightState != null) highlightState.value as AppUtil? else null
            val windowEnd = timeWindowEnd
            // Both remembered states are overwritten only when highlighting is enabled and a
            // highlight exists. Otherwise they keep their last values, so an earlier highlight's
            // position and markers are still passed to the controls.
            if (highlightEnabled && highlight != null) {
                // `resolveHighlight` gets the highlight, the media info and the time window. The
                // first item of its result becomes the marker position, and the second becomes the
                // marker list.
                val result = PlaybackTimeUtils.resolveHighlight(highlight, mediaInfo, timeWindowStart, windowEnd)
                val highlightPosition = result.first as Long?
                val highlightMarkers = result.second as List<*>?
                markerPosition.value = highlightPosition
                markers.value = highlightMarkers
            }
            val child = childCounter
            val chaptersVisibleSource = if (child != null) child.chaptersVisible else null
            val chaptersVisibleState: BooleanState<*>?
            if (chaptersVisibleSource == null) {
                composer.startReplaceGroup(-22331534)
                composer.end(false)
                chaptersVisibleState = null
            } else {
                composer.startReplaceGroup(-970551697)
                chaptersVisibleState = d.b(chaptersVisibleSource, composer)
                composer.end(false)
            }
            var chapterList: List<*>?
            if (chaptersVisibleState != null && chaptersVisibleState.value as Boolean) {
                composer.startReplaceGroup(-22212648)
                val chaptersSource = if (parent != null) parent.chapters else null
                val chaptersState: BooleanState<*>?
                if (chaptersSource == null) {
                    composer.startReplaceGroup(-22141070)
                    composer.end(false)
                    chaptersState = null
                } else {
                    composer.startReplaceGroup(-970545553)
                    chaptersState = d.b(chaptersSource, composer)
                    composer.end(false)
                }
                chapterList = if (chaptersState != null) chaptersState.value as List<*>? else null
                if (chapterList == null) {
                    chapterList = EmptyItems.EMPTY
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-22070792)
                composer.end(false)
                chapterList = EmptyItems.EMPTY
            }
            val fillModifier = Modifiers.FILL_MAX_SIZE
            // Fills the maximum size with the `overlayBackground` of the app colors read from
            // `LOCAL_APP_COLORS`, in a rectangle shape.
            val backgroundModifier = BackgroundModifiers.background(
                fillModifier,
                (composer.consume(ColorLocals.LOCAL_APP_COLORS) as AppColors).overlayBackground,
                BackgroundModifiers.RECTANGLE_SHAPE
            )
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, backgroundModifier)
            // Emits the container node: a new layout node while inserting, otherwise the existing
            // one. Its measure policy, composition locals, key hash and materialized modifier, all
            // computed just above, are then set on it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
            NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.updateCompositeKeyHash(composer)
            NodeUpdater.set(composer, materializedModifier, NodeSetters.SET_MODIFIER)
            val isActive: Boolean
            // Replay content takes `isActive` from `childCounter`'s `isActive`, false when absent.
            // Other content counts as active whenever `viewModel.activeItem` is non-null.
            if (ContentCodeUtils.isReplay(contentType)) {
                composer.startReplaceGroup(1535208044)
                val activeSource = if (child != null) child.isActive else null
                val activeState: BooleanState<*>?
                if (activeSource == null) {
                    composer.startReplaceGroup(1535294936)
                    composer.end(false)
                    activeState = null
                } else {
                    composer.startReplaceGroup(2127735625)
                    activeState = d.b(activeSource, composer)
                    composer.end(false)
                }
                isActive = activeState != null && activeState.value as Boolean
                composer.end(false)
            } else {
                composer.startReplaceGroup(1535368624)
                isActive = d.b(viewModel.activeItem, composer).value != null
                composer.end(false)
            }
            val isVodOrClip = contentType == VodContentType.INSTANCE || contentType == ClipContentType.INSTANCE
            val tags = mediaInfo.tags
            // Null and empty tag lists both give false.
            val hasTags = tags != null && !tags.isEmpty()
            val featureAvailable: Boolean
            // `featureAvailable` needs both `viewModel.isFeatureEnabled` and `childCounter`'s
            // `isFeatureAvailable` to be true, and the child is not read when the feature is off.
            if (d.b(viewModel.isFeatureEnabled, composer).value as Boolean) {
                composer.startReplaceGroup(2127754994)
                val featureSource = if (child != null) child.isFeatureAvailable else null
                val featureState: BooleanState<*>?
                if (featureSource == null) {
                    composer.startReplaceGroup(1535950648)
                    composer.end(false)
                    featureState = null
                } else {
                    composer.startReplaceGroup(2127756777)
                    featureState = d.b(featureSource, composer)
                    composer.end(false)
                }
                featureAvailable = featureState != null && featureState.value as Boolean
                composer.end(false)
            } else {
                composer.startReplaceGroup(1535896611)
                composer.end(false)
                featureAvailable = false
            }
            val controller = messageListState
            val isExpanded = d.b(controller.isExpanded, composer).value as Boolean
            val isLocked = d.b(controller.isLocked, composer).value as Boolean
            // Only live content can be delayed, and a null `streamStatus` or a null `isDelayed`
            // counts as not delayed.
            val isDelayed = ContentCodeUtils.isLive(contentType) && mediaInfo.streamStatus?.isDelayed == true
            val currentMarkers = markers.value
            val hasMarkerList = currentMarkers != null && !currentMarkers.isEmpty()
            // The non-short-circuit `or` makes all three change checks run on every pass, keeping
            // their comparison slots in step. A new `ControllerActions` is remembered on first
            // composition or when the controller instance, `isDelayed` or `hasMarkerList` changes.
            // `Effects.sideEffect` receives it on every pass.
            val effectChanged = composer.changedInstance(controller) or composer.changed(isDelayed) or
                composer.changed(hasMarkerList)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === emptyMarker) {
                effect = ControllerActions(controller, isDelayed, hasMarkerList)
                composer.updateRememberedValue(effect)
            }
            Effects.sideEffect(effect as Function0<Unit>, composer)
            // Missing details count as seekable.
            val isSeekable = if (details != null) details.isSeekable else true
            val quality = d.b(controller.quality, composer).value as Quality?
            val isMuted = d.b(controller.isMuted, composer).value as Boolean
            val isFullscreen = d.b(controller.isFullscreen, composer).value as Boolean
            val expandedLayout = scrollState.value
            // `scrollState` selects `FullPlayerControls` when true and `CompactPlayerControls`
            // when false, and each branch has its own group.
            if (expandedLayout) {
                composer.startReplaceGroup(1537480902)
                val fullContentType = mediaInfo.contentType
                val speedChanged = composer.changedInstance(controller)
                var speedCallback = composer.rememberedValue()
                if (speedChanged || speedCallback === emptyMarker) {
                    // Like the expand and collapse actions below, this callback is rebuilt only
                    // when the controller instance changes, so unchanged recompositions pass the
                    // same instance on.
                    speedCallback = ControllerCallback(controller, 16)
                    composer.updateRememberedValue(speedCallback)
                }
                val speedFunction = speedCallback as CallbackFunction
                val isAutoPlay = d.b(viewModel.isAutoPlay, composer).value as Boolean
                val playbackState = headerState.value
                val playbackSpeed = (d.b(viewModel.playbackSpeed, composer).value as Number).toFloat()
                val insets = footerState.value
                val streamStatus = mediaInfo.streamStatus
                val markerList = markers.value
                val statusFlag = statusState.value
                val markerPositionValue = markerPosition.value
                val seekSource = if (child != null) child.isSeekAllowed else null
                val seekState: BooleanState<*>?
                if (seekSource == null) {
                    composer.startReplaceGroup(1540994968)
                    composer.end(false)
                    seekState = null
                } else {
                    composer.startReplaceGroup(2127919497)
                    seekState = d.b(seekSource, composer)
                    composer.end(false)
                }
                // Seeking is allowed unless a seek state exists and is false. No `childCounter` or
                // no `isSeekAllowed` source gives true, while a present state of false gives
                // false.
                val seekAllowed = !(seekState != null && !(seekState.value as Boolean))
                val castingSource = if (child != null) child.isCasting else null
                val castingState: BooleanState<*>?
                if (castingSource == null) {
                    composer.startReplaceGroup(1541202296)
                    composer.end(false)
                    castingState = null
                } else {
                    composer.startReplaceGroup(2127926185)
                    castingState = d.b(castingSource, composer)
                    composer.end(false)
                }
                // Casting defaults to false when `childCounter` or its `isCasting` source is
                // missing.
                val isCasting = castingState != null && castingState.value as Boolean
                val detailsSource = if (child != null) child.showDetails else null
                val detailsState: BooleanState<*>?
                if (detailsSource == null) {
                    composer.startReplaceGroup(1541395736)
                    composer.end(false)
                    detailsState = null
                } else {
                    composer.startReplaceGroup(2127932425)
                    detailsState = d.b(detailsSource, composer)
                    composer.end(false)
                }
                val detailsVisible: Boolean
                // Details are visible only when `showDetails` is true and the description is
                // non-empty. `description` stays null outside this branch, and null details also
                // leave it null.
                if (detailsState != null && detailsState.value as Boolean) {
                    if (details != null) {
                        description = details.description
                    }
                    detailsVisible = description != null && description.length != 0
                } else {
                    detailsVisible = false
                }
                val firstToggle = firstToggleState.value
                val secondToggle = secondToggleState.value
                val overlayFlag = overlayState.value
                val thirdToggle = thirdToggleState.value
                val expandChanged = composer.changedInstance(controller)
                var expandAction = composer.rememberedValue()
                if (expandChanged || expandAction === emptyMarker) {
                    // The expand, collapse and compact expand actions are separate
                    // `ControllerActions` built with codes 1, 2 and 3, each in its own remembered
                    // slot.
                    expandAction = ControllerActions(controller, 1)
                    composer.updateRememberedValue(expandAction)
                }
                val onExpand = expandAction as Function0<Unit>
                // The item callback also depends on `mediaInfo`, so it is rebuilt when either
                // instance changes.
                val itemChanged = composer.changedInstance(controller) or composer.changedInstance(mediaInfo)
                var itemAction = composer.rememberedValue()
                if (itemChanged || itemAction === emptyMarker) {
                    itemAction = ControllerItemAction(16, controller, mediaInfo)
                    composer.updateRememberedValue(itemAction)
                }
                val onItem = itemAction as Function1<Any?, Unit>
                val onSpeed = speedFunction as Function0<Unit>
                val collapseChanged = composer.changedInstance(controller)
                var collapseAction = composer.rememberedValue()
                if (collapseChanged || collapseAction === emptyMarker) {
                    collapseAction = ControllerActions(controller, 2)
                    composer.updateRememberedValue(collapseAction)
                }
                val onCollapse = collapseAction as Function0<Unit>
                // Arguments are positional and many adjacent ones are Booleans, so a swapped pair
                // still compiles. The order must match `FullPlayerControls.render` exactly, and
                // the trailing integers after the composer are passed unchanged.
                FullPlayerControls.render(
                    fullContentType, channelName, channelId, windowEnd, startTime, totalDuration, isAutoPlay,
                    playbackSpeed, fractionList, insets, playbackState, userContext, dataSource, hasTags,
                    showSelection, hasItems, isActive, controlsVisible, showDivider, showAvatar, isSeekable,
                    firstToggle, secondToggle, overlayFlag, statusFlag, featureAvailable, showTimestamp,
                    showReactions, isExpanded, onExpand, markerPositionValue, markerList, seekAllowed, isCasting,
                    detailsVisible, chapterList, streamStatus, thirdToggle, fillModifier, isVodOrClip, quality,
                    onItem, isFullscreen, onSpeed, isMuted, false, isLocked, onCollapse, emptyText, layoutParams,
                    composer, 0, 8, 0, 100663296, 0, 16384
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1542271983)
                val compactContentType = mediaInfo.contentType
                val playbackState = headerState.value
                val insets = footerState.value
                val streamStatus = mediaInfo.streamStatus
                val markerPositionValue = markerPosition.value
                val markerList = markers.value
                val firstToggle = firstToggleState.value
                val secondToggle = secondToggleState.value
                val thirdToggle = thirdToggleState.value
                val overlayFlag = overlayState.value
                val statusFlag = statusState.value
                val expandChanged = composer.changedInstance(controller)
                var expandAction = composer.rememberedValue()
                if (expandChanged || expandAction === emptyMarker) {
                    expandAction = ControllerActions(controller, 3)
                    composer.updateRememberedValue(expandAction)
                }
                // The compact variant receives no channel name or id, autoplay, speed, chapters,
                // casting, seek, details, quality, mute or fullscreen values. It uses the expand
                // action built with code 3.
                CompactPlayerControls.render(
                    compactContentType, totalDuration, windowEnd, startTime, playbackState, fractionList,
                    controlsVisible, showDivider, showSelection, hasTags, hasItems, featureAvailable, showTimestamp,
                    isExpanded, expandAction as Function0<Unit>, showReactions, firstToggle, secondToggle,
                    markerPositionValue, markerList, streamStatus, insets, thirdToggle, overlayFlag, statusFlag,
                    layoutParams, fillModifier, false, composer, 32768, 0, 1572864
                )
                composer.end(false)
            }
            composer.end(true)
        } else {
            // Skipped pass: nothing is read or emitted here.
            composer.skipToGroupEnd()
        }
        // Unit is returned to satisfy Function2's `Any?` result.
        return Unit
    }
}
