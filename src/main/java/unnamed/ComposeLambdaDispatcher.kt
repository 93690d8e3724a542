/*
 * Runs one of many behaviours, chosen by caseIndex and applied to target, behind a single
 * two-argument function object, so one class can stand in for many composable bodies, re-run
 * callbacks and small setters. Most branches treat p1 as the composer and p2 as the changed-flags
 * Int. They use the flags to decide whether to run or skip, then emit UI through replace groups,
 * remembered callbacks and layout nodes. Remembered values are read in call order and compared by
 * identity with the composer's empty sentinel, so each branch must keep the same sequence of
 * remember steps on every recomposition. A few branches ignore the composer and instead mutate or
 * read target directly, returning that value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.graphics.RectF
import android.os.Bundle
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import net.cj.cjhv.gs.tving.R

// Runs one of many composable bodies and callbacks, chosen by caseIndex, against target.
class ComposeLambdaDispatcher(
    val target: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is discarded and only caseIndex selects the branch, so instances built with
     * either constructor behave the same for equal target and caseIndex.
     */
    constructor(target: Any?, ignored: Int, caseIndex: Int) : this(target, caseIndex)

    /**
     * The types of p1 and p2 depend on the case: composable branches expect a SlotComposer and an
     * Int, case 8 an ApiClientType and a Boolean, case 12 a Float, case 27 a LayoutOffset in p2,
     * and case 28 an Int key and a ComposeEntry. A wrong type fails with ClassCastException at the
     * cast. Cases 8 and 20 return a value, cases 5 and 17 throw IllegalStateException through
     * error, and the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read on every call, even by branches that never use them;
        // nodeConstructor builds the box nodes in cases 0, 2 and 3.
        val nodeConstructor: NodeConstructor = NodeFactories.constructor
        val emptyModifier: Modifier = Modifier
        // A remembered slot that has never been written holds this sentinel, so an identity check
        // against it tells a first composition from a recomposition.
        val empty: Any = ComposerCompanion.empty
        // Any index without its own branch, such as 4, 7, 13 to 15, 25, anything above 28 or any
        // negative value, falls to the final else branch.
        when (caseIndex) {
            0 -> {
                val screenState = target as PageLoadingHolder
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                // The low two bits of changed feed the decision. The second argument is false only
                // when those bits equal 2: for example, changed = 6 gives 6 and 3 equals 2, so it
                // is false, while changed = 1 has bit 0 set and a true second argument. When the
                // composer declines, skipToGroupEnd keeps what the last composition produced.
                // Every composable branch below opens with the same test.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // While the loading value is true, a centred spinner fills the area; otherwise
                    // only an empty group is emitted.
                    if ((screenState.isPageLoading as ObservableValue).value as Boolean) {
                        // Each branch opens a replace group under its own key, so switching
                        // between loading and not loading replaces the earlier content instead of
                        // reusing its slots.
                        composer.startReplaceGroup(696974144)
                        val modifier: FillModifier = ComposeColors.fullSize
                        val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = BoxLayout.measurePolicy(BoxAlignments.center, false)
                        // The node receives the measure policy, local map and compound key hash
                        // before syncNode, and the materialized modifier only after it; keep this
                        // order when adding setters.
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap: LocalValueMap = composer.currentLocalMap()
                        val materialized: UiModifier = ModifierMaterializer.materializeModifier(composer, modifier)
                        composer.startNode()
                        // inserting means this slot has no node yet, so a new one is built with
                        // nodeConstructor; on recomposition the existing node is reused and the
                        // setters below update it.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                        NodeUpdater.syncNode(composer)
                        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                        // The indicator takes its colour from the theme's accent, read from
                        // LocalColors at this point in the tree.
                        ProgressIndicators.circular(
                            null,
                            (composer.consume(ComposeTheme.LocalColors) as AppColors).accent,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            61
                        )
                        // endGroup(true) closes the layout node opened by startNode, and
                        // endGroup(false) then closes the replace group; reversing them would
                        // leave the composer's groups unbalanced.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        // The empty group under a second key keeps the slot layout distinct from
                        // the loading branch.
                        composer.startReplaceGroup(697250912)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val screenArgs = target as ScreenArgs
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier: FillModifier = ComposeColors.fullSize
                    // A new Bundle is built each time the body runs, carrying screenArgs.params
                    // under ARG_PARAMS for the hosted ShortDramaPlayerFragment.
                    val bundle = Bundle().apply {
                        putString("ARG_PARAMS", screenArgs.params)
                    }
                    // The update callback is remembered with no key, so the value stored on first
                    // composition is kept for as long as this slot lives.
                    var onUpdate = composer.rememberedValue()
                    if (onUpdate === empty) {
                        onUpdate = ComposeUi.NO_FRAGMENT_UPDATE
                        composer.updateRememberedValue(onUpdate)
                    }
                    ComposeUi.fragmentContainer(
                        ShortDramaPlayerFragment::class.java,
                        modifier,
                        bundle,
                        onUpdate as Function1<*, *>,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val host = target as HiltComposeFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both flows are collected into states, so a new value from either the view
                    // model or the screen-state provider runs this body again and re-checks the
                    // dialog condition below.
                    val viewState = host.viewModel.state
                    val playerState: ValueState<Any?> = SnapshotStateKt.collectAsState(viewState, composer)
                    // The provider must be a ScreenStateProvider2; any other ScreenStateSource
                    // fails at the cast.
                    val composeStateHolder: ScreenStateSource = host.screenStateProvider
                    val screenState: ValueState<Any?> = SnapshotStateKt.collectAsState(
                        (composeStateHolder as ScreenStateProvider2).state,
                        composer
                    )

                    val modifier: FillModifier = ComposeColors.fullSize
                    // The box gets a rectangle background in the theme's background colour, while
                    // the hosted view below uses the plain full-size modifier without it.
                    val backgroundModifier: UiModifier = Backgrounds.background(
                        modifier,
                        (composer.consume(ComposeTheme.LocalColors) as AppColors).background,
                        Backgrounds.rectangleShape
                    )
                    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = BoxLayout.measurePolicy(BoxAlignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: LocalValueMap = composer.currentLocalMap()
                    val materialized: UiModifier = ModifierMaterializer.materializeModifier(composer, backgroundModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.syncNode(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

                    // The view factory is rebuilt when the host instance changes or the slot is
                    // still empty; otherwise the remembered factory is reused.
                    val hostChanged = composer.changedInstance(host)
                    var viewFactory = composer.rememberedValue()
                    if (hostChanged || viewFactory === empty) {
                        viewFactory = HostViewFactory(host, 6)
                        composer.updateRememberedValue(viewFactory)
                    }
                    ChannelFactory.hostView(viewFactory as Function1<*, *>, modifier, null, composer, 48, 4)
                    // Closing the node here places the error dialog below outside the box, as its
                    // sibling.
                    composer.endGroup(true)

                    // The dialog appears only when the latest event is a ScreenErrorEvent and the
                    // screen is not large.
                    if ((playerState.value as ScreenEvent) is ScreenErrorEvent &&
                        !(screenState.value as ScreenState).isLargeScreen
                    ) {
                        composer.startReplaceGroup(-82304305)
                        // Retry and dismiss each take their own remembered slot, read in this
                        // fixed order, and both are rebuilt whenever the host instance changes.
                        val retryChanged = composer.changedInstance(host)
                        var retryAction = composer.rememberedValue()
                        if (retryChanged || retryAction === empty) {
                            retryAction = HostDialogAction(host, 2)
                            composer.updateRememberedValue(retryAction)
                        }
                        val onRetry = retryAction as Function0<*>
                        val dismissChanged = composer.changedInstance(host)
                        var dismissAction = composer.rememberedValue()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = HostDialogAction(host, 3)
                            composer.updateRememberedValue(dismissAction)
                        }
                        LoadErrorDialog.showLoadErrorDialog(onRetry, dismissAction as Function0<*>, composer, 0)
                        composer.endGroup(false)
                    } else {
                        // With no dialog, an empty group under a different key is emitted, so the
                        // slot layout stays distinct from the dialog branch.
                        composer.startReplaceGroup(-82044835)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Follows case 2 for another host type, except that this box has no background and
                // its view factory is built with 7.
                val host = target as WideComposeHostFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewState = host.viewModel.state
                    val playerState: ValueState<Any?> = SnapshotStateKt.collectAsState(viewState, composer)
                    val composeStateHolder: ScreenStateSource = host.screenStateProvider
                    val screenState: ValueState<Any?> = SnapshotStateKt.collectAsState(
                        (composeStateHolder as ScreenStateProvider2).state,
                        composer
                    )

                    val modifier: FillModifier = ComposeColors.fullSize
                    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = BoxLayout.measurePolicy(BoxAlignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: LocalValueMap = composer.currentLocalMap()
                    val materialized: UiModifier = ModifierMaterializer.materializeModifier(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.syncNode(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

                    val hostChanged = composer.changedInstance(host)
                    var viewFactory = composer.rememberedValue()
                    if (hostChanged || viewFactory === empty) {
                        viewFactory = HostViewFactory(host, 7)
                        composer.updateRememberedValue(viewFactory)
                    }
                    ChannelFactory.hostView(viewFactory as Function1<*, *>, modifier, null, composer, 48, 4)
                    composer.endGroup(true)

                    // Here the dialog requires a large screen, the reverse of the test in case 2.
                    if ((playerState.value as ScreenEvent) is ScreenErrorEvent &&
                        (screenState.value as ScreenState).isLargeScreen
                    ) {
                        composer.startReplaceGroup(-290290309)
                        val retryChanged = composer.changedInstance(host)
                        var retryAction = composer.rememberedValue()
                        if (retryChanged || retryAction === empty) {
                            retryAction = WideHostDialogAction(host, 2)
                            composer.updateRememberedValue(retryAction)
                        }
                        val onRetry = retryAction as Function0<*>
                        val dismissChanged = composer.changedInstance(host)
                        var dismissAction = composer.rememberedValue()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = WideHostDialogAction(host, 3)
                            composer.updateRememberedValue(dismissAction)
                        }
                        LoadErrorDialog.showLoadErrorDialog(onRetry, dismissAction as Function0<*>, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-290030839)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Invoking this index always throws IllegalStateException with the message given here.
            5 -> error("ComposeLambdaDispatcher case 5 (Compose foundation: a scrollable's scrollBy(x, y) semantics action, launched on the node's coroutine scope) is a library lambda: see ComposeLambdaDispatcherLibraryCopy.kt")

            6 -> {
                // target is a state whose current value must be a composable function of two
                // arguments; it is read each time the body runs.
                val viewModel: ValueState<Any?> = target as ValueState<Any?>
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The semantics block is remembered once with no key and applied to an empty
                    // modifier with mergeDescendants false; the content is then rendered inside
                    // that section.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = TestTagsAsResourceIdSemantics(11)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    ComposableSection.render(
                        SemanticsModifiers.semantics(emptyModifier, false, semanticsBlock as Function1<*, *>),
                        viewModel.value as Function2<*, *, *>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Not a composable. The object read from cacheStore gets authType and
                // useMasterToken set from p1 and p2 and is returned, so each call overwrites the
                // values written by the call before it.
                val responseCreator = target as ApiServiceFactory
                val encodingStrategy = p1 as ApiClientType
                val useEnvelope = p2 as Boolean
                val result = responseCreator.cacheStore
                result.authType = encodingStrategy
                result.useMasterToken = useEnvelope

                return result
            }

            9 -> {
                val viewModel = target as BlockedRegionHolder
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The lifecycle comes from the LocalOwner composition local, so it follows
                    // whichever owner is current at this point in the tree.
                    val lifecycle: LifecycleRef =
                        (composer.consume(LifecycleLocals.LocalOwner) as LifecycleOwnerRef).lifecycle

                    // The lifecycle effect is rebuilt only when the holder instance changes or the
                    // slot is empty, and observeLifecycle receives the remembered function.
                    val holderChanged = composer.changedInstance(viewModel)
                    var lifecycleEffect = composer.rememberedValue()
                    if (holderChanged || lifecycleEffect === empty) {
                        lifecycleEffect = LifecycleEffectFactory(viewModel, null, 4)
                        composer.updateRememberedValue(lifecycleEffect)
                    }
                    ComposeEffects.observeLifecycle(composer, lifecycle, lifecycleEffect as Function2<*, *, *>)

                    val uiState = viewModel.viewModelLazy.value as BlockedRegionEventSink
                    // The handler is a bound reference to onEvent of the sink read in this run. It
                    // is rebuilt when a different sink instance appears, so events go to the
                    // current sink.
                    val sinkChanged = composer.changedInstance(uiState)
                    var eventHandler = composer.rememberedValue()
                    if (sinkChanged || eventHandler === empty) {
                        eventHandler = uiState::onEvent
                        composer.updateRememberedValue(eventHandler)
                    }
                    BlockedRegionScreen.screen(
                        0,
                        composer,
                        null,
                        (eventHandler as AdaptedFunction) as Function1<*, *>
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val viewModel = target as ComposeHostFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both callbacks are keyed on the fragment instance and kept in separate
                    // remembered slots, read in this order.
                    val fragmentChanged = composer.changedInstance(viewModel)
                    var viewModelInstance = composer.rememberedValue()
                    if (fragmentChanged || viewModelInstance === empty) {
                        viewModelInstance = EventDispatchReference(viewModel, 4)
                        composer.updateRememberedValue(viewModelInstance)
                    }
                    val resultHandler = viewModelInstance as AdaptedFunction
                    // A null arguments bundle and a missing ARG_MEDIA_CODE entry both fall back to
                    // an empty key.
                    val mediaCode: String? = viewModel.arguments?.getString("ARG_MEDIA_CODE")
                    val key = mediaCode ?: ""

                    val backChanged = composer.changedInstance(viewModel)
                    var onBackPressed = composer.rememberedValue()
                    if (backChanged || onBackPressed === empty) {
                        onBackPressed = HostBackAction(viewModel, 27)
                        composer.updateRememberedValue(onBackPressed)
                    }

                    FlowLifecycleUtils.ViewModelScreen(
                        key,
                        onBackPressed as Function0<Unit>,
                        resultHandler as Function1<Int, Unit>,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val size = target as LiveListPlayerState
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The filters are iterated each time the body runs, and each item must be a
                    // CategoryModel. An empty list makes any false, so only the empty group is
                    // emitted.
                    val items = size.filters.value as Iterable<*>
                    if (items.any { item ->
                            val bookmarkItem = item as CategoryModel
                            bookmarkItem.isBookmarkType() && bookmarkItem.isSelected
                        }) {
                        // A full-width divider is drawn when at least one filter is a selected
                        // bookmark type; the two group keys keep the branches apart.
                        composer.startReplaceGroup(132834078)
                        DividerComposable.draw(
                            ComposeColors.fillWidth(emptyModifier, 1.0f),
                            null,
                            composer,
                            6,
                            2
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(132949398)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // p2 is ignored, and the Float in p1 is written straight to the slider.
                val holder = target as SliderHolder
                val value = p1 as Float
                holder.slider.setValue(value)
                return Unit
            }

            16 -> {
                // p2 is ignored and flags built from 1 are passed instead, so the label composable
                // runs again for the same item without a changed-flags value from the caller.
                val item = target as LabelVo
                val composer = p1 as SlotComposer

                ComposeStateUtils.label(item, composer, ComposeDimens.changedFlags(1))
                return Unit
            }

            17 -> error("ComposeLambdaDispatcher case 17 (Compose foundation: the restart of a text selection composable over its SelectionState) is a library lambda: see ComposeLambdaDispatcherLibraryCopy.kt")

            18 -> {
                // As in case 16, p2 is ignored and flags built from 1 are handed to
                // updateComposable with the composer.
                val composeHolder = target as ComposableUpdater
                val composer = p1 as SlotComposer

                composeHolder.updateComposable(ComposeDimens.changedFlags(1), composer)
                return Unit
            }

            19 -> {
                // The banner is rendered from config.content alone and is skipped like the other
                // composable branches when the flags allow.
                val config = target as MediaBannerItem
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeBannerUi.banner(
                        0,
                        composer,
                        null,
                        config.content
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                // The replace group opens and closes around a plain read of text and emits
                // nothing; the text itself is returned to the caller.
                val viewModel = target as TextValueHolder
                val composer = p1 as SlotComposer

                composer.startReplaceGroup(666084174)
                val backStackEntry = viewModel.text
                composer.endGroup(false)
                return backStackEntry
            }

            21 -> {
                val composeHolder = target as ComposeHolderZ
                val composer = p1 as SlotComposer

                // p2 is ignored, and flags built from 1 re-run the holder's content with the given
                // composer.
                composeHolder.content(ComposeDimens.changedFlags(1), composer)

                return Unit
            }

            22 -> {
                val fragment = target as HomeFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                val stableFlag = HomeFragment.stability
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The button label comes from R.string.scaleup_login, and its click handler is
                    // remembered keyed on the fragment instance.
                    val title = ComposeUi.stringResource(R.string.scaleup_login, composer)

                    val fragmentChanged = composer.changedInstance(fragment)
                    var onClick = composer.rememberedValue()
                    if (fragmentChanged || onClick === empty) {
                        onClick = ActionButtonHandler(fragment, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    TalkUiHelper.button(
                        title,
                        onClick as Function0<*>,
                        null,
                        false,
                        ButtonSize.Small,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        24576,
                        1004
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val host = target as HomePopUpDialog
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // getPopUpResult is called again inside each branch for the cast, so it must
                    // return the same variant both times or the cast throws ClassCastException.
                    when (host.getPopUpResult()) {
                        is PopUpResult.ShowDarkPatternAgreementPopUp -> {
                            composer.startReplaceGroup(-1936234237)
                            val textRes: DarkPatternPopUp =
                                (host.getPopUpResult() as PopUpResult.ShowDarkPatternAgreementPopUp).info
                            val hostChanged = composer.changedInstance(host)
                            var onDismissAction = composer.rememberedValue()
                            if (hostChanged || onDismissAction === empty) {
                                // The agreement and expiry popups use separate dispatch
                                // references, each rebuilt when the host changes and passed to its
                                // dialog as a one-argument callback.
                                onDismissAction = EventDispatchReference(host, 18)
                                composer.updateRememberedValue(onDismissAction)
                            }

                            DarkPatternAgreementDialog.showPopUp(
                                textRes,
                                (onDismissAction as AdaptedFunction) as Function1<*, *>,
                                null,
                                composer,
                                0
                            )
                            composer.endGroup(false)
                        }

                        is PopUpResult.ShowDarkPatternExpiryPopUp -> {
                            composer.startReplaceGroup(-1935970551)
                            val textRes: DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext =
                                (host.getPopUpResult() as PopUpResult.ShowDarkPatternExpiryPopUp).info
                            val hostChanged = composer.changedInstance(host)
                            var onDismissAction = composer.rememberedValue()
                            if (hostChanged || onDismissAction === empty) {
                                onDismissAction = EventDispatchReference(host, 19)
                                composer.updateRememberedValue(onDismissAction)
                            }

                            DarkPatternExpiryPopup.DarkPatternExpiryContent(
                                textRes,
                                (onDismissAction as AdaptedFunction) as Function1<*, *>,
                                null,
                                composer,
                                0
                            )
                            composer.endGroup(false)
                        }

                        else -> {
                            // For any other result, an empty group is emitted and the host is
                            // dismissed during composition. This happens every time the body runs
                            // with such a result.
                            composer.startReplaceGroup(-62443716)
                            composer.endGroup(false)
                            host.dismiss()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val holder = target as EventHolder

                val event = p1 as SlotComposer

                // p2 is ignored, and flags built from 1 re-run the holder's content with the
                // composer taken from p1.
                holder.content(ComposeDimens.changedFlags(1), event)

                return Unit
            }

            26 -> {
                val holder = target as ComposeHolderU

                val composer = p1 as SlotComposer

                // p2 is ignored, and the holder is rendered through ScreenSections with flags
                // built from 1.
                ScreenSections.render(holder, composer, ComposeDimens.changedFlags(1))

                return Unit
            }

            27 -> {
                // p1 is ignored, and the offset's packed value is passed to onOffset unchanged.
                val id = target as DragReceiver

                val value = p2 as LayoutOffset

                val key = value.packedValue

                id.onOffset(key)

                return Unit
            }

            28 -> {
                // A write to this snapshot state map replaces any entry already stored under the
                // same Int key, and compositions that read the map see the new entry when they
                // next recompose.
                val data = target as androidx.compose.runtime.snapshots.SnapshotStateMap<Any, Any>

                val key = p1 as Int
                val entry = p2 as ComposeEntry

                data.put(key, entry)

                return Unit
            }

            else -> {
                // target must be a ScheduleViewModel2 or the cast throws. The card is rendered
                // with 16.0f as its third argument and is skipped under the same flag test as the
                // other composables.
                val viewModel = target as ScheduleViewModel2
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeCard.card(viewModel, null, 16.0f, false, composer, 3456, 18)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
