/*
 * Runs one of many two-argument bodies, chosen by kind, by casting first and second to the values
 * that body captured and p1 and p2 to its call arguments. Most bodies take a Composer and an Int
 * of changed flags. Some pass their values straight to another composable with a fixed flags
 * value; others test the flags and either emit UI or skip their group. Kinds 1 and 4 are plain
 * callbacks on an index. Kind 26 builds the live player screen from remembered state, collected
 * flows and keyed effects, and any kind not listed provides the main activity's composition
 * locals. Every body returns Unit, and a first or second of the wrong type fails with
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * Composable, measure and effect lambdas merged into one class: [kind] selects the body,
 * [first] and [second] hold the captured values.
 */
class SwitchLambda5(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 23 with scope stored in first and content in second, the reverse of the argument
     * order; kind 23 reads them back the same way and calls content with scope as its receiver
     * argument.
     */
    constructor(content: ComposableLambda, scope: Any?) : this(23, scope, content)

    /**
     * Takes kind as the last argument and drops unused. For example, (a, b, 0, 13) gives kind 13
     * with first = a and second = b.
     */
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(kind, first, second)

    /**
     * Casts to generic types such as Function2<Any?, Any?, Unit> or List<Any?> check only the raw
     * type at runtime. A wrong type argument therefore fails later, where the value is used, not
     * at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind without its own branch, negative values included, falls to the else branch,
        // which requires a MainActivity in first and a ValueState in second.
        when (kind) {
            0 -> {
                val visibleState = first as androidx.compose.animation.core.MutableTransitionState<Boolean>
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed and whether its low two bits equal 2 decide if the body runs.
                // changed = 2 passes 0 and false, the case that can end in skipToGroupEnd, while
                // changed = 3 passes 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wraps content in animated visibility driven by visibleState. Enter is fadeIn
                    // plus scaleIn, each built on tween(120, ...). Exit is fadeOut plus scaleOut
                    // toward 0.92f, each built on tween(90, ...).
                    ListContent.AnimatedVisibilityWithDefault(
                        visibleState,
                        null,
                        Transitions.fadeIn(ActionLookup.tween(120, 6, null), 2)
                            .plus(Transitions.scaleIn(ActionLookup.tween(120, 6, null), 4)),
                        Transitions.fadeOut(ActionLookup.tween(90, 6, null), 2)
                            .plus(Transitions.scaleOut(ActionLookup.tween(90, 6, null), 0.92f, 4)),
                        null,
                        ComposeUiUtils.rememberLambda(
                            1970715193,
                            ScopedContentLambda(content, 0),
                            composer
                        ),
                        composer,
                        200064
                    )
                } else {
                    // When nothing changed, the composer reuses the group's earlier output instead
                    // of running the body again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // In this callback p1 is the item's index and p2 is the event; no Composer is
                // involved.
                val handler = first as ItemEventHandler2
                val controller = second as ItemController
                val index = p1 as Int
                val item = p2 as ItemEvent
                // Events whose key the handler already lists in handledKeys are ignored. A
                // repeated key therefore neither reaches the controller nor emits a change.
                if (!handler.handledKeys.contains(item.key)) {
                    controller.handleItem(index, item)
                    // Emits only after handleItem returns, so anything collecting changes observes
                    // the controller after the item has been applied.
                    controller.changes.tryEmit(Unit)
                }
                return Unit
            }
            2 -> {
                val modifier = first as Modifier2
                val content = second as Function2<Any?, Any?, Unit>
                val composer = p1 as Composer
                // p2 is cast to confirm it is an Int but is not used. The flags passed on are a
                // fixed value run through updateChangedFlags.
                p2 as Int
                // Recomposes the section with the captured modifier and content. Kinds 3, 7, 10,
                // 12, 13, 16, 22, 24, 25 and 27 follow the same pattern with their own target and
                // captured pair.
                ComposeSectionList.section(
                    modifier,
                    content,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                val order = first as SortOrder
                val modifier = second as Modifier2
                val composer = p1 as Composer
                p2 as Int
                SortViews.sortOrder(
                    order,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                val callback = first as Function2<Any?, Any?, Any?>
                // The name size stands as given; this state receives the index argument, not a
                // size.
                val size = second as androidx.compose.runtime.MutableIntState
                val index = p1 as Int
                val offset = p2 as Int
                // The index is written into the state before the callback runs, so code the
                // callback triggers reads the new index. With index = 3 and offset = 40, the state
                // holds 3 and then callback(3, 40) is called.
                size.intValue = index
                callback.invoke(index, offset)
                return Unit
            }
            7 -> {
                val gallery = first as GalleryHelper
                val modifier = second as Modifier2
                val composer = p1 as Composer
                p2 as Int
                // Uses a different fixed flags value than most branches; it is passed through
                // updateChangedFlags like the rest.
                ComposeSectionList.gallerySection(
                    gallery,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(49)
                )
                return Unit
            }
            9 -> {
                val reaction = first as ContentReaction
                val onSelect = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val alignment = Alignments.centerHorizontally
                    val modifier = Modifier
                    // Builds a column measure policy with top arrangement and centered horizontal
                    // alignment. The node emitted below uses it to stack its children.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
                    // The key hash, the current locals and the materialized modifier are computed
                    // before the node starts, then written onto it by the setters below.
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeConstructor = NodeFactories.constructor
                    // column node emitted inline: title, subtitle and the reaction picker
                    composer.startReusableNode()
                    // On first insertion a new node is created from the factory constructor; on
                    // later compositions the existing node is reused and only its properties are
                    // updated.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Each Updaters.set writes its value to the node through the matching setter.
                    // The modifier is written last, after applyPending.
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeSetters.setLocalMap)
                    Updaters.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                    Updaters.applyPending(composer)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    // Title and subtitle text are looked up from string resources through the
                    // composer. Their styles come from the typography composition local and their
                    // color from the primaryText of the colors local.
                    val title = StringResources.stringResource(R.string.curtaincall_reaction_title, composer)
                    val typographyLocal = ComposeThemeKey2.local
                    val titleStyle = (composer.consume(typographyLocal) as TypographyScale).titleStyle
                    val colorsLocal = ComposeThemeKey.local
                    // Centers the title with TextAlignSpec(3) and passes a fixed flags set. The
                    // subtitle call below uses the same arguments apart from its text and style.
                    TextViews.text(
                        title, null, (composer.consume(colorsLocal) as AppColors).primaryText, 0L, null, null, 0L,
                        null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130042
                    )
                    // Spacers of 8.0f and then 14.0f height separate the title from the subtitle
                    // and the subtitle from the reaction selector.
                    SpacerKt.spacer(composer, Sizes.height(modifier, 8.0f))
                    val subtitle = StringResources.stringResource(R.string.curtaincall_reaction_subtitle, composer)
                    val subtitleStyle = (composer.consume(typographyLocal) as TypographyScale).subtitleStyle
                    TextViews.text(
                        subtitle, null, (composer.consume(colorsLocal) as AppColors).primaryText, 0L, null, null, 0L,
                        null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 130042
                    )
                    SpacerKt.spacer(composer, Sizes.height(modifier, 14.0f))
                    // The selector receives the captured reaction and selection callback along
                    // with fixed sizes 60.0f and 48.0f.
                    ReactionSelector.show(reaction, onSelect, null, true, 60.0f, 48.0f, false, false, composer, 224256, 196)
                    // Closes the reusable node opened at the start of this body, which ends the
                    // column after the selector.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val holder = first as ContentHolder
                val params = second as ContentParams
                val composer = p1 as Composer
                p2 as Int
                holder.renderContents(
                    params,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            11 -> {
                val source = first as Surface2
                val layout = second as SurfaceLayout
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The derived state is rebuilt when source differs from the last composition
                    // or nothing has been remembered yet; otherwise the remembered one is reused.
                    val sourceChanged = composer.changed(source)
                    var state = composer.rememberedValue()
                    if (sourceChanged || state === Composer.Empty) {
                        // The derived value comes from StateLambda over source. Reading it inside
                        // composition ties recomposition to the states that lambda reads.
                        state = derivedStateOf(StateLambda(source, 2))
                        composer.updateRememberedValue(state)
                    }
                    // Unwraps the derived state's current value as SurfaceState. Kind 12 makes the
                    // same render call with a state passed in directly.
                    ScreenRouter.render(
                        layout,
                        (state as ValueState<*>).value as SurfaceState,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val layout = first as SurfaceLayout
                val state = second as SurfaceState
                val composer = p1 as Composer
                p2 as Int
                ScreenRouter.render(
                    layout,
                    state,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            13 -> {
                val rect = first as Rect2
                val callback = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                DownloadMenuHolder.menu(
                    rect,
                    callback,
                    composer,
                    ComposeUtils2.updateChangedFlags(9)
                )
                return Unit
            }
            14 -> {
                // first is only cast and then discarded. It must still be a ComposeHolder, or the
                // cast throws.
                first as ComposeHolder
                val item = second
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes the captured item, typed Any?, to the holder's shared itemContent
                    // lambda with flags 0.
                    DownloadMenuHolder.itemContent.invoke(item, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val slot = first as ComposeFragmentSlot
                val content = second as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                ScreenComposables.screen(
                    slot,
                    content,
                    composer,
                    ComposeUtils2.updateChangedFlags(49)
                )
                return Unit
            }
            22 -> {
                val state = first as FetchState
                val callback = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                SharedHelpers.fetchContent(
                    state,
                    callback,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            23 -> {
                val content = second as ComposableLambda
                val scope = first
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Calls the wrapped content with the captured scope, the current composer and
                    // flags 0 whenever the group is not skipped.
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val items = first as List<Any?>
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                ButtonComposables.buttons(
                    items,
                    onClick,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            25 -> {
                val state = first as OverlayState
                val content = second as ActionContent
                val composer = p1 as Composer
                p2 as Int
                OverlayHostViews.show(
                    state,
                    content,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            26 -> {
                val fragment = first as LivePlayerFragment
                val composeView = second as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                // Composer.Empty marks a slot that has never been written. The remember blocks
                // below compare against it to build each object once.
                val empty = Composer.Empty
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The coroutine scope, the sheet controller and the overlay holder are
                    // remembered without keys. Each is created once for the lifetime of this group
                    // and reused on every recomposition.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        scopeValue = ComposeEffects.rememberCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val coroutineScope = scopeValue as CoroutineScope2
                    // The sheet state is remembered by BottomSheets, and the controller created
                    // just below wraps the instance from the first composition.
                    val sheetState = BottomSheets.rememberState(null, composer, 6, 2)
                    var controllerValue = composer.rememberedValue()
                    if (controllerValue === empty) {
                        controllerValue = SheetController(sheetState)
                        composer.updateRememberedValue(controllerValue)
                    }
                    val sheetController = controllerValue as SheetController
                    var overlayValue = composer.rememberedValue()
                    if (overlayValue === empty) {
                        overlayValue = OverlayVisibilityHolder()
                        composer.updateRememberedValue(overlayValue)
                    }
                    val overlayState = overlayValue as OverlayVisibilityHolder
                    // The lifecycle comes from the local lifecycle owner. Several effects below
                    // restart when a different lifecycle instance is provided.
                    val lifecycle = (composer.consume(LifecycleLocals.localLifecycleOwner) as androidx.lifecycle.LifecycleOwner).lifecycle
                    // A null provider throws the same UninitializedPropertyAccessException message
                    // Kotlin gives for an unset lateinit property.
                    val screenStateProvider = fragment.screenStateProvider
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property screenStateProvider has not been initialized"
                        )
                    // Collects four flows into Compose state: screen state, player UI state,
                    // schedule UI state and overlay state. Reading their values during composition
                    // subscribes this body to updates.
                    val screenState = ComposeStateHolder.collectAsState(
                        (screenStateProvider as ScreenStateProvider2).screenState,
                        composer,
                        0
                    )
                    val playerState = ComposeStateHolder.collectAsState(
                        fragment.playerViewModel().uiState,
                        composer,
                        0
                    )
                    val scheduleState = ComposeStateHolder.collectAsState(
                        fragment.scheduleViewModel().uiState,
                        composer,
                        0
                    )
                    val overlayUiState = ComposeStateHolder.collectAsState(
                        (fragment.overlayViewModelLazy.value as OverlayViewModel).state,
                        composer,
                        0
                    )
                    val result = (playerState.value as LivePlayerUiState).liveDetail
                    // channelId is non-null only when liveDetail is a Success whose data is a
                    // LiveDetailMeta with isTalkEnabled true. Any other result, a null payload or
                    // talk disabled gives null.
                    val loaded = result as? Success<*>
                    val detail = loaded?.data as LiveDetailMeta?
                    val channelId = detail?.takeIf { it.isTalkEnabled }?.code
                    // The selected schedule slot is used below as the key for the state sync
                    // effect.
                    val selection = (scheduleState.value as ScheduleUiState).selectedSlot
                    // The Boolean infix or evaluates every changed call. Each call reads and
                    // records a slot in composition, so all of them must run on every pass to keep
                    // the slot order stable.
                    var taskChanged = composer.changed(screenState) or
                        composer.changed(scheduleState) or
                        composer.changedInstance(fragment)
                    var task = composer.rememberedValue()
                    // Rebuilds the remembered task when any tracked input changed or on first
                    // composition; otherwise the earlier instance is reused.
                    if (taskChanged || task === empty) {
                        task = StateSyncTask(screenState, scheduleState, fragment, null, 5)
                        composer.updateRememberedValue(task)
                    }
                    // The state sync effect is keyed on selection, so it is cancelled and launched
                    // again whenever the selected slot changes.
                    ComposeEffects.launchedEffect(composer, selection, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or
                        composer.changedInstance(lifecycle) or
                        composer.changed(screenState) or
                        composer.changed(overlayState) or
                        composer.changedInstance(coroutineScope) or
                        composer.changed(sheetController)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = OverlaySyncTask(
                            fragment,
                            lifecycle,
                            overlayState,
                            screenState,
                            coroutineScope,
                            sheetController,
                            null,
                            5
                        )
                        composer.updateRememberedValue(task)
                    }
                    // This effect and the lifecycle and sheet effects after it are keyed on the
                    // lifecycle. A new task instance alone does not restart them unless the
                    // lifecycle key changes.
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        // Six LifecycleTask instances, numbered 0 through 5, are remembered in
                        // separate slots, each with its own effect keyed on the same lifecycle.
                        task = LifecycleTask(fragment, lifecycle, null, 0)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = LifecycleTask(fragment, lifecycle, null, 1)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = LifecycleTask(fragment, lifecycle, null, 2)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = LifecycleTask(fragment, lifecycle, null, 3)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = LifecycleTask(fragment, lifecycle, null, 4)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or
                        composer.changedInstance(lifecycle) or
                        composer.changedInstance(composeView)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        // Also tracks composeView, so a different view instance produces a fresh
                        // task object.
                        task = ComposeViewTask(fragment, lifecycle, composeView, null, 11)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or composer.changedInstance(lifecycle)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = LifecycleTask(fragment, lifecycle, null, 5)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    // liveDetail is read again here as the effect key. The loading task restarts
                    // each time the result object changes, for example from loading to success.
                    val currentResult = (playerState.value as LivePlayerUiState).liveDetail
                    taskChanged = composer.changedInstance(fragment)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        // This remembered task depends only on the fragment instance.
                        task = SuspendBlock2(fragment, null, 10)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, currentResult, task as Function2<Any?, Any?, Any?>)
                    taskChanged = composer.changedInstance(fragment) or
                        composer.changedInstance(lifecycle) or
                        composer.changed(screenState) or
                        composer.changedInstance(coroutineScope) or
                        composer.changed(sheetController)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = SheetTask(fragment, lifecycle, screenState, coroutineScope, sheetController, null, 6)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, task as Function2<Any?, Any?, Any?>)
                    // Keyed on channelId, so the channel task restarts when talk becomes enabled,
                    // when it becomes disabled (null) or when the code changes.
                    taskChanged = composer.changed(channelId) or composer.changedInstance(fragment)
                    task = composer.rememberedValue()
                    if (taskChanged || task === empty) {
                        task = ChannelTask(channelId, fragment, null, 24)
                        composer.updateRememberedValue(task)
                    }
                    ComposeEffects.launchedEffect(composer, channelId, task as Function2<Any?, Any?, Any?>)
                    // Applies the theme around the screen content. That content receives the
                    // fragment, the sheet controller, the coroutine scope, the overlay holder and
                    // all four collected states.
                    ComposeThemeKey2.theme(
                        null,
                        null,
                        null,
                        ComposeUiUtils.rememberLambda(
                            -1423456132,
                            LivePlayerScreenContent(
                                fragment,
                                sheetController,
                                coroutineScope,
                                overlayState,
                                playerState,
                                screenState,
                                scheduleState,
                                overlayUiState,
                                1
                            ),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val talkState = first as TalkState
                val fetchState = second as FetchState
                val composer = p1 as Composer
                p2 as Int
                TalkUiHelper.talkContent(
                    talkState,
                    fetchState,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                return Unit
            }
            28 -> {
                val metaTab = first as NewLiveMetaTab
                val tab = second as LiveTab
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = metaTab.title
                    // The label style is read from the typography composition local.
                    val labelStyle = (composer.consume(ComposeThemeKey2.local) as TypographyScale).labelStyle
                    // the selected tab is drawn at full color, the others at half alpha
                    val color =
                        if (metaTab.tab === tab) {
                            // Each color branch opens a replace group with its own key, so
                            // switching the selected tab swaps group contents instead of
                            // misaligning the slots inside.
                            composer.startReplaceGroup(341274370)
                            (composer.consume(ComposeThemeKey.local) as AppColors).primaryText
                        } else {
                            composer.startReplaceGroup(341275439)
                            ColorUtils.withAlpha(
                                0.5f,
                                (composer.consume(ComposeThemeKey.local) as AppColors).primaryText
                            )
                        }
                    // Closes whichever replace group the chosen branch opened.
                    composer.endGroup(false)
                    // Draws the tab title with the computed color and label style.
                    TextViews.text(
                        title, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val activity = first as MainActivity
                val navigationState = second as ValueState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reads navigationState's current value during composition, so a change to
                    // that state recomposes this body and provides the new value.
                    val navigationValue = ComposeEvent.localNavigationState.provides(
                        navigationState.value
                    )
                    // Each activity field is required at this point. Any that is still null throws
                    // UninitializedPropertyAccessException naming that property, before anything
                    // is provided.
                    val screenStateValue = Surface2Holder.localScreenStateProvider.provides(
                        activity.screenStateProvider
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property screenStateProvider has not been initialized"
                            )
                    )
                    val tabReselectValue = ScreenStateKey.localTabReselect.provides(
                        activity.tabReselectHolder
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property tabReselectHolder has not been initialized"
                            )
                    )
                    val topRouteValue = ScreenStateKey.localTopRoute.provides(
                        activity.currentTopRouteHolder
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property currentTopRouteHolder has not been initialized"
                            )
                    )
                    val menuStateValue = ScreenStateKey.localMenuState.provides(
                        activity.currentMenuStateHolder
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property currentMenuStateHolder has not been initialized"
                            )
                    )
                    val volumeValue = VolumeLocals.localVolumeManager.provides(
                        activity.volumeManager
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property volumeManager has not been initialized"
                            )
                    )
                    val authGateValue = AuthLocals.localAuthGateNavigator.provides(
                        activity.authGateNavigator
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property authGateNavigator has not been initialized"
                            )
                    )
                    // Provides all seven values at once to the remembered activity content, so
                    // code inside that content can read them from its composition locals.
                    LocalProviders.provide(
                        arrayOf(
                            navigationValue,
                            screenStateValue,
                            tabReselectValue,
                            topRouteValue,
                            menuStateValue,
                            volumeValue,
                            authGateValue
                        ),
                        ComposeUiUtils.rememberLambda(
                            1255746018,
                            MainActivityContentLambda(activity, 0),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    // When the flags allow skipping, the earlier provided content stays in place
                    // and no activity field is read.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
