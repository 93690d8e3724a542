/*
 * Acts as one two-argument function object whose caseId chooses among many unrelated bodies, each
 * reading its captured values from first and second and its call arguments from p1 and p2. Most
 * cases are composable content: they cast p1 to a Composer and p2 to a changed bitmask, run their
 * body only when shouldExecute allows, and otherwise call skipToGroupEnd. Other cases call a
 * composable again with fixed flags, apply scroll deltas to a shared Ref.FloatRef, record draw
 * state on a layout wrapper, report a search suggestion, encode a value into a bundle, or open a
 * deep link. The constructors only choose caseId, and the object holds no state beyond its three
 * fields.
 */
package unnamed

import android.content.Context

import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * caseId, first and second are fixed at construction and never reassigned. A caller must pair each
 * caseId with values of the types that case casts to, because a mismatch fails with a cast
 * exception only when invoke runs, not when the object is built.
 */
class LambdaDispatcher5(@JvmField val caseId: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Fixes caseId at 28, the deep-link case. The Context is stored as first and the action as
     * second, which is the reverse of the order the parameters are given here.
     */
    constructor(second: Function0<*>, first: Context?) : this(28, first, second)

    /**
     * What p1 and p2 mean depends on caseId: a Composer and changed flags for the UI cases, a
     * canvas and draw layer in case 5, a float target in cases 6 and 19, a query and index in case
     * 20, a save scope and value in case 21, and two strings in case 28. Every case returns Unit
     * except case 21, which returns the filled bundle.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once before the switch. modifierCompanion is the start of every
        // modifier chain built below, and empty is compared by identity with remembered slots to
        // tell a slot that was never filled from one that holds a cached value.
        val modifierCompanion = ModifierCompanion.INSTANCE
        val empty = Composer.Empty
        return when (caseId) {
            0 -> {
                val content = first as ComposableContent
                val onClose = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute receives the lowest bit of changed and whether the low two bits
                // differ from 2. For example, changed 2 gives 0 and false, and changed 3 gives 1
                // and true. Every composer case below uses the same test.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The sheet is a fixed 390 by 640 box, clipped with 36 rounded corners and
                    // filled with the theme's primary color. Its measure policy places children
                    // from the top-start corner.
                    val clipped = ClipModifiers.clip(
                        SizeModifiers.dimensions(modifierCompanion, 390.0f, 640.0f),
                        RoundedCornerShapes.rounded(36.0f)
                    )
                    val localColors = ThemeLocals.LOCAL_COLORS
                    val sheetColor = (composer.consume(localColors) as ThemeColors).primary
                    val rectangleShape = BackgroundModifiers.RECTANGLE_SHAPE
                    val boxModifier = BackgroundModifiers.background(clipped, sheetColor, rectangleShape)
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.TOP_START, false)
                    // The key hash, the current locals and the materialized modifier are collected
                    // before the node starts, because they are written onto the node as soon as it
                    // is created or reused.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materializeModifier(composer, boxModifier)
                    // Box layout node emitted inline
                    composer.startReusableNode()
                    // While inserting, a new layout node is created. On recomposition the existing
                    // node is reused, so the setters below update it instead of building a new
                    // one.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals and key hash are written before finishUpdate, and
                    // the modifier after it. content is then invoked with flags 0 while the node
                    // is still open, so it composes inside the box.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    NodeUpdater.finishUpdate(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    content.invoke(composer, 0)

                    // Close button
                    val closePainter = PainterResources.painterResource(
                        net.cj.cjhv.gs.tving.R.drawable.ic_close,
                        composer,
                        0
                    )
                    val tint = (composer.consume(localColors) as ThemeColors).primary
                    val closeAlignment = Alignments.TOP_END
                    // The modifier chain, read from the inside out: the icon is aligned to the
                    // top-end corner and padded 16 on two sides (0 on the others, with 9 passed as
                    // given). It is clipped to a circle and filled with the secondary color at 0.4
                    // alpha. It is then wrapped by androidx.compose.foundation.b.d together with
                    // onClose, padded by 6, and given a required size of 16.
                    IconComposables.Icon(
                        closePainter,
                        null,
                        SizeModifiers.requiredSize(
                            PaddingModifiers.padding(
                                androidx.compose.foundation.b.d(
                                    BackgroundModifiers.background(
                                        ClipModifiers.clip(
                                            PaddingModifiers.paddingWithDefaults(
                                                BoxScopeHolder.INSTANCE.align(modifierCompanion, closeAlignment),
                                                0.0f,
                                                16.0f,
                                                16.0f,
                                                0.0f,
                                                9
                                            ),
                                            RoundedCornerShapes.CIRCLE
                                        ),
                                        ColorUtils.withAlpha(
                                            0.4f,
                                            (composer.consume(localColors) as ThemeColors).secondary
                                        ),
                                        rectangleShape
                                    ),
                                    false,
                                    null,
                                    null,
                                    onClose,
                                    15
                                ),
                                6.0f
                            ),
                            16.0f
                        ),
                        tint,
                        composer,
                        56,
                        0
                    )
                    // Closes the node opened by startReusableNode, after both the content and the
                    // close icon have been emitted into it.
                    composer.end(true)
                } else {
                    // When the body is skipped, the box and its children stay as they were last
                    // composed.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Cases 1, 2, 3, 12, 13, 15 to 18, 23 to 25 and 27 share one shape. Each calls a
            // composable again with its two captured values and the given composer, ignores p2,
            // and passes a value from updateChangedFlags instead. Case 17 uses 49 for that value
            // and the rest use 1.
            1 -> {
                val model = first as StateDialogModel?
                val content = second as Function1<*, *>?
                val composer = p1 as Composer?
                StateDialogs.StateDialog(
                    model,
                    content,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            // The captured state and onDismiss go to the sheet content unchanged.
            2 -> {
                val state = first as MoreBandsUiState?
                val onDismiss = second as Function1<*, *>?
                val composer = p1 as Composer?
                MoreBandsBottomSheet.Content(
                    state,
                    onDismiss,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            // Here the callback is captured first and the model second, which is the reverse of
            // case 1's model-then-content order.
            3 -> {
                val onResult = first as Function1<*, *>?
                val model = second as SectionModel?
                val composer = p1 as Composer?
                SettingsSections.SettingsSwitchRow(
                    onResult,
                    model,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            4 -> {
                // iconRes is unwrapped with !!, so a null resource id throws a
                // NullPointerException as soon as the body runs. A skipped group never checks it.
                val iconRes = first as Int?
                val description = second as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = PainterResources.painterResource(iconRes!!, composer, 0)
                    // The image is 16 square, and its description is the result of
                    // LabelFormatter.describe on the captured string.
                    IconLabel.Image(
                        painter,
                        LabelFormatter.describe(description),
                        SizeModifiers.size(modifierCompanion, 16.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        392,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                // The canvas and layer are stored on the wrapper only while its layout node is
                // attached. drawBlock then runs through the owner's snapshot observer with
                // ON_DRAW_COMMIT as the callback, so reads made while drawing are observed against
                // this wrapper.
                val wrapper = first as LayoutNodeWrapper
                val drawBlock = second as DrawBlock?
                val canvas = p1 as Canvas2?
                val layer = p2 as DrawLayer?
                val layoutNode = wrapper.layoutNode
                if (layoutNode.isAttached()) {
                    wrapper.drawCanvas = canvas
                    wrapper.drawLayer = layer
                    val snapshotObserver =
                        (LayoutNodeOwners.requireOwner(layoutNode) as ComposeOwnerView).snapshotObserver
                    val onCommit = LayoutNodeWrapper.ON_DRAW_COMMIT
                    snapshotObserver.observer.observeReads(wrapper, onCommit, drawBlock)
                    wrapper.lastLayerDrawingWasSkipped = false
                } else {
                    // A detached node does not draw, and the flag records that this layer pass was
                    // skipped.
                    wrapper.lastLayerDrawingWasSkipped = true
                }
                Unit
            }

            6 -> {
                // consumed holds the running amount already applied, so each call scrolls only the
                // gap between the new target value and that amount. For example, consumed 10 and
                // value 25 give a delta of 15. If scrollBy reports 12, consumed becomes 22, and
                // the next call asks for the missing 3 plus any new movement.
                val consumed = first as Ref.FloatRef
                val stepper = second as FloatStepperState
                val value = p1 as Float
                val delta = value - consumed.element
                val scrolled = stepper.scope.scrollBy(delta)
                consumed.element += scrolled
                Unit
            }

            7 -> {
                // visibleState is only read. checkedState.value is cast to a non-null Boolean, so
                // a null value throws. true selects CheckedIcons.ICON and false selects
                // UncheckedIcons.ICON.
                val visibleState: StateHolder = first as MutableStateHolder
                val checkedState = second as StateHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconLabel.ToggleIcon(
                        visibleState.value as Boolean?,
                        if (checkedState.value as Boolean) {
                            CheckedIcons.ICON
                        } else {
                            UncheckedIcons.ICON
                        },
                        null,
                        null,
                        null,
                        composer,
                        64,
                        28
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                // The state's value is passed as a nullable Boolean, together with
                // mediaInfo.message, to the indicator.
                val state: StateHolder = first as MutableStateHolder
                val mediaInfo = second as MediaInfo2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ProgressIndicator.Indicator(
                        state.value as Boolean?,
                        mediaInfo.message,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val controller = first as PlayerController
                val displayState = second as DisplayState?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The enabled flag is the value of what androidx.compose.runtime.d.b returns
                    // for the controller's enabledFlow, cast to Boolean. controller must be a
                    // PlayerControllerImpl, or the cast throws.
                    val enabled = androidx.compose.runtime.d.b(
                        (controller as PlayerControllerImpl).enabledFlow,
                        composer
                    ).value as Boolean
                    // The setter lives in the next remembered slot. It is rebuilt only when
                    // displayState is a different instance or the slot is still empty, as on the
                    // first composition. Otherwise ToggleRow receives the same lambda object
                    // again.
                    val changedInstance = composer.changedInstance(displayState)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === empty) {
                        rememberedValue = BooleanSetter(displayState, 21)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    SectionHeader.ToggleRow(
                        enabled,
                        rememberedValue as (Boolean) -> Unit,
                        false,
                        null,
                        false,
                        composer,
                        384,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val item = first as SectionItem?
                val checkedState: StateHolder = second as MutableStateHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The null and non-null items use different replace-group keys, so switching
                    // between them replaces the group's contents instead of reusing them. A null
                    // item composes an empty group.
                    if (item == null) {
                        composer.startReplaceGroup(1061375747)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1061375748)
                        SettingsSections.SettingsSectionWithState(
                            item,
                            checkedState.value as Boolean?,
                            null,
                            composer,
                            0
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val checkedState: StateHolder = first as MutableStateHolder
                val controller = second as PlayerController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // checkedState.value must be a non-null Boolean. The section is marked active
                    // only when the selection read from the controller's selectionFlow is non-null
                    // and its type is ACTIVE, so a null selection gives false.
                    val booleanValue = checkedState.value as Boolean
                    val selection = androidx.compose.runtime.d.b(controller.selectionFlow, composer)
                        .value as SelectionItem?
                    ToggleSectionWithState.ToggleSection(
                        0,
                        composer,
                        null,
                        booleanValue,
                        selection?.type == SelectionType.ACTIVE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val sortIcon = first as VoyageSortIcon?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                ComposeWidgets.SortIcon(
                    sortIcon,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            13 -> {
                val model = first as ContentInfo?
                val onProfileSelected = second as Function1<*, *>?
                val composer = p1 as Composer?
                ComposeUtils2.ProfileSelector(
                    model,
                    onProfileSelected,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            14 -> {
                val screenModel = first as IntroScreenModel?
                val activity = second as ScaleupIntroActivity?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // screenModel is cast to IntroScreenModelImpl, so a null value or another
                    // implementation throws before anything is remembered.
                    val state = (screenModel as IntroScreenModelImpl).state
                    // The two remembered lambdas occupy consecutive slots and are read in this
                    // fixed order. `or` evaluates both changedInstance calls every time. The
                    // primary action depends on both activity and screenModel, and the secondary
                    // action only on activity, so a new screenModel rebuilds only the primary
                    // action.
                    val changedInputs = composer.changedInstance(activity) or composer.changedInstance(screenModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInputs || rememberedValue === empty) {
                        rememberedValue = ActionLambda(10, activity, screenModel)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val primaryAction = rememberedValue as () -> Unit
                    val activityChanged = composer.changedInstance(activity)
                    var secondaryAction = composer.rememberedValue()
                    if (activityChanged || secondaryAction === empty) {
                        secondaryAction = ActivityLambda(activity, 8)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    ShortDramaHeader.IntroContent(
                        state,
                        primaryAction,
                        secondaryAction as () -> Unit,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val state = first as ScheduleState?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                ScheduleComposeKt.ScheduleItem(
                    state,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            16 -> {
                val destination = first as MatchDestination?
                val action = second as Function1<*, *>?
                val composer = p1 as Composer?
                MatchCard.MatchActions(
                    destination,
                    action,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            17 -> {
                val destination = first as MatchDestination?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                MatchCard.MatchCard(
                    destination,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(49)
                )
                Unit
            }

            18 -> {
                val summary = first as MatchSummary?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                MatchCard.MatchSummaryCard(
                    summary,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            19 -> {
                val consumed = first as Ref.FloatRef
                // Uses the same bookkeeping as case 6, written as a single assignment: the new
                // total is previous plus whatever stepper.scrollBy accepts of value minus
                // previous. For example, previous 4, value 10 and a scrollBy result of 6 give a
                // total of 10.
                val stepper = second as FloatStepper
                val value = p1 as Float
                val previous = consumed.element
                consumed.element = stepper.scrollBy(value - previous) + previous
                Unit
            }

            20 -> {
                // index is zero-based within group and is reported as a one-based position, so
                // index 0 becomes position 1. group[index] throws if index is outside the list.
                val onSuggestionClick = first as Function1<Any?, *>
                val group: List<*> = second as GroupItemList
                val query = p1 as String
                val index = p2 as Int
                val position = index + 1
                val label = (group[index] as SuggestionGroupItem).label
                val source = KeywordSource.SUGGESTED
                onSuggestionClick.invoke(SearchKeywordItem(query, source, position, label))
                Unit
            }

            21 -> {
                // A new empty bundle receives value, encoded with serializer and config, and the
                // filled bundle is the result. p2 is cast to non-null Any, so a null value throws
                // before encoding.
                val serializer = first as ValueSerializer?
                val config = second as ShareState
                p1 as SaveScope?
                val value = p2 as Any
                SerializationConfigs.defaultConfig()
                val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
                BundleEncoder(bundle, config).encode(serializer, value)
                bundle
            }

            22 -> {
                val intensity = first as QualityState?
                val function = second as Function1<*, *>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null intensity gives an unselected first option with level 0. That option
                    // is always followed by the preset item and then the extra item.
                    val isSelected = intensity != null && intensity.isSelected
                    val intensityLevel = if (intensity != null) intensity.intensityLevel else 0
                    val options = ChannelUtils.toItemList(
                        arrayOf<QualityOption>(
                            QualityItem(isSelected, intensityLevel),
                            PresetQualityItem.INSTANCE,
                            ExtraQualityItem.INSTANCE
                        )
                    )
                    DrawTrackRowHelper.QualityList(
                        options,
                        function,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val item = first as ChannelImageItem?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                ChannelUtils.ChannelImage(
                    item,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            24 -> {
                val item = first as ChannelTextItem?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                ChannelUtils.ChannelText(
                    item,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            25 -> {
                val item = first as ChannelBadgeItem?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                ChannelUtils.ChannelBadge(
                    item,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }
            26 -> {
                val isSelected = first as Boolean?
                val button = second as SelectionButton?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // isSelected is a nullable Boolean. true, false and null each compose in their
                    // own replace group. In every branch button is unwrapped with !!, so a null
                    // button throws.
                    if (isSelected == true) {
                        composer.startReplaceGroup(-1475282339)
                        ComposeComponents.SelectedState(0, composer, null, button!!.content)
                        composer.end(false)
                        Unit
                    } else if (isSelected == false) {
                        composer.startReplaceGroup(-1475280001)
                        ComposeComponents.UnselectedState(0, composer, null, button!!.content)
                        composer.end(false)
                        Unit
                    } else if (isSelected == null) {
                        composer.startReplaceGroup(-1475277636)
                        ComposeComponents.UndecidedState(0, composer, null, button!!.content)
                        composer.end(false)
                        Unit
                    } else {
                        throw ComposeBoxLayout.noMatchingBranch(-1475283543, composer, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val item = first as Every2Label?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                AgeRatingIcon.AgeRatingLabel(
                    item,
                    modifier,
                    composer,
                    ComposeUtils2.updateChangedFlags(1)
                )
                Unit
            }

            28 -> {
                // The action runs first on every call, even when no link is opened afterwards.
                val action = second as Function0<*>
                val context = first as Context?
                val shortDramaId = p1 as String?
                val label = p2 as String?
                action.invoke()
                // Without a direct link, build one from the label; nothing to open if both are missing
                val deeplinkUrl = shortDramaId
                    ?: label?.let {
                        "exampleapp://shortdrama/".plus(it)
                    }
                    ?: return Unit
                // context is passed as given, possibly null, with no extra argument.
                LaunchUtils.openLink(context, deeplinkUrl, null)
                Unit
            }

            else -> {
                // Any caseId not matched above, including values above 28, lands here. The confirm
                // action is an ActionLambda with code 26 over dialogState and fragment. It is
                // remembered and rebuilt only when fragment is a different instance or the slot is
                // empty, so a new dialogState alone keeps the old lambda.
                val fragment = first as ShortsFragment?
                val dialogState = second as MutableStateHolder?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val changedInstance = composer.changedInstance(fragment)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === empty) {
                        rememberedValue = ActionLambda(26, dialogState, fragment)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ComposeBoxLayout2.ConfirmDialog(
                        0,
                        composer,
                        null,
                        rememberedValue as () -> Unit
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Maps to case 0, the sheet with a close button, storing content as first and the close action
     * as second.
     */
    constructor(first: ComposableContent?, second: Function0<*>?) : this(0, first, second)

    /**
     * Lets callers give caseId last, after the two captured values. The result matches the primary
     * constructor with the same caseId and values.
     */
    constructor(first: Any?, second: Any?, mask: Int, caseId: Int) : this(caseId, first, second)
}
