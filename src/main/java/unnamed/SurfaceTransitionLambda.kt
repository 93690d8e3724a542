/*
 * Acts as a two-argument composable lambda: the first argument is the composer, the second the
 * changed-flags int, and buildVariant picks one of two unrelated bodies. Variant 0 animates a
 * float toward 1.0 when the transition's state equals selectedSurface and toward 0.0 otherwise,
 * feeds it to a graphics-layer block on a box node, and composes composeContent with
 * selectedSurface. Any other variant lays out, in a constraint scope, a scrollable column with
 * logo, texts and a notification permission item, plus a confirm button that calls composeContent
 * as a click handler. The four constructor fields take a different type in each variant and are
 * cast where they are used. Each remembered value is cached in the composer slot table, and each
 * startReplaceGroup or startReusableNode is matched by an end call in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll

import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * The same fields mean different things per variant: in variant 0, managedSurface is the
 * transition, contentBuilder its animation spec and composeContent the box content; otherwise,
 * managedSurface is a mutable state, contentBuilder the constraint scope, composeContent the click
 * callback and selectedSurface a side-effect block.
 */
class SurfaceTransitionLambda(
    val managedSurface: Any?,
    val contentBuilder: Any?,
    val selectedSurface: Any?,
    val composeContent: ComposeFunction,
    val buildVariant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Factory used to create a fresh layout node only while the composer is inserting new
        // content.
        val nodeConstructor: NodeFactory = NodeConstructors.layoutNode
        // Sentinel returned by rememberedValue when no value is stored yet; each remember block
        // compares against it by identity.
        val empty: EmptyMarker = Composer.Empty
        when (buildVariant) {
            0 -> {
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                // Passes bit 0 and whether the low two bits differ from 2; for changed = 2 the
                // values are 0 and false, which lets the composer skip and reach the
                // skipToGroupEnd branch, while changed = 3 passes 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val transition = managedSurface as TransitionHandle
                    val specLambda = SpecLambda(contentBuilder as AnimationSpecHandle, 1)
                    val converter: TwoWayConverterHandle = VectorConverters.floatConverter
                    // Outside seeking, the current state is cached in a remembered slot keyed on
                    // the transition; while seeking it is read fresh on every pass.
                    val seeking = transition.isSeeking()
                    val transitionState = transition.transitionState
                    var current: Any?
                    if (!seeking) {
                        // The two branches use different group keys, so switching between seeking
                        // and non-seeking replaces the group contents instead of misreading the
                        // other branch's slots.
                        composer.startReplaceGroup(1666573488)
                        val invalid = composer.changed(transition)
                        current = composer.rememberedValue()
                        if (invalid || current === empty) {
                            // Read the current state without registering a snapshot read observation
                            val snapshot = SnapshotScopes.current()
                            val readObserver = snapshot?.readObserver()
                            val previous = SnapshotScopes.makeCurrentNonObservable(snapshot)
                            try {
                                current = transitionState.currentState()
                            } finally {
                                // Running the restore in finally puts the previous snapshot state
                                // back even if currentState throws.
                                SnapshotScopes.restoreNonObservable(snapshot, previous, readObserver)
                            }
                            // Cached so later recompositions with an unchanged transition reuse
                            // the value without reading the state again.
                            composer.updateRememberedValue(current)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1666827533)
                        composer.end(false)
                        current = transitionState.currentState()
                    }
                    composer.startReplaceGroup(1378811975)
                    // For example, if the current state is selectedSurface the animation starts
                    // from 1.0, and from 0.0 for any other state.
                    val initialValue = if (current == selectedSurface) 1.0f else 0.0f
                    composer.end(false)
                    val targetChanged = composer.changed(transition)
                    var targetState = composer.rememberedValue()
                    if (targetChanged || targetState === empty) {
                        // Wrapping the read in derivedStateOf means readers are invalidated only
                        // when the derived value changes; it is rebuilt only when the transition
                        // instance changes.
                        targetState = SnapshotStateKt.derivedStateOf(TransitionValueLambda(transition, 0))
                        composer.updateRememberedValue(targetState)
                    }
                    val target = (targetState as ValueState<Any?>).getValue()
                    composer.startReplaceGroup(1378811975)
                    // The end value follows the same rule as the start: 1.0 when the target equals
                    // selectedSurface, else 0.0.
                    val targetValue = if (target == selectedSurface) 1.0f else 0.0f
                    composer.end(false)
                    val segmentChanged = composer.changed(transition)
                    var segmentState = composer.rememberedValue()
                    if (segmentChanged || segmentState === empty) {
                        // This derived value is the input from which specLambda produces the
                        // animation spec for the transition.
                        segmentState = SnapshotStateKt.derivedStateOf(TransitionValueLambda(transition, 1))
                        composer.updateRememberedValue(segmentState)
                    }
                    // Creates the child float animation on the transition, from initialValue to
                    // targetValue, using the float vector converter.
                    val animation = UiFunctions.createTransitionAnimation(
                        transition,
                        initialValue,
                        targetValue,
                        specLambda.invoke((segmentState as ValueState<Any?>).getValue(), composer, 0) as AnimationSpecHandle,
                        converter,
                        composer,
                        0
                    )
                    val animationChanged = composer.changed(animation)
                    var layerBlock = composer.rememberedValue()
                    // The layer block is remembered per animation instance, so graphicsLayer
                    // receives the same lambda until the animation changes.
                    if (animationChanged || layerBlock === empty) {
                        layerBlock = LayerBlockLambda(animation, 23)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val modifier = GraphicsLayerModifiers.graphicsLayer(
                        Modifier,
                        layerBlock as Function1<Any?, Any?>
                    )
                    val boxContent = composeContent as ComposableContent
                    // Box measure policy with the shared content alignment and without propagating
                    // minimum constraints to children.
                    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.boxContentAlignment, false)
                    // Key hash, local map and the materialized modifier are captured before the
                    // node starts, so they can be written onto it below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    // Node emission: start a reusable node, then create a new one when inserting
                    // or reuse the existing one, then write its properties, then compose children,
                    // then close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash, defaults and modifier are written in
                    // this order on every pass; NodeUpdater applies only the values that changed.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.setCompositeKeyHash(composer, keyHash)
                    NodeUpdater.updateDefaults(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The box content receives selectedSurface as its argument.
                    boxContent.invoke(selectedSurface, composer, 0)
                    // end(true) closes the node group opened by startReusableNode.
                    composer.end(true)
                } else {
                    // Skipping keeps the previously emitted slots and nodes unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                val onClick = composeContent as Function1<Any?, Any?>
                val scope = contentBuilder as ConstraintScope
                // Skips only when the low two bits equal 2 and the composer also reports that it
                // can skip; otherwise the whole screen is recomposed.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (managedSurface as MutableValueState).setValue(Unit)
                    // The hash is saved before reset so that a change in the helper configuration
                    // can be detected at the end of the body.
                    val previousHash = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(774343693)
                    // The layout mode is computed from the Android Context provided through the
                    // composition locals.
                    val layoutMode = ImageAndLayout.layoutModeOf(
                        composer.consume(ContextLocals.localContext) as Context
                    )
                    val childScope = scope.childScopeHolder().scope as ConstraintScope
                    // Two references from the child scope: one for the scrolling content and one
                    // for the confirm button.
                    val contentRef = childScope.createRef()
                    val buttonRef = childScope.createRef()
                    // The chain helper is registered only for ChainLayoutMode; other modes leave
                    // the helper hash as reset left it.
                    if (layoutMode is ChainLayoutMode) {
                        // Registers a packed vertical chain of the content and the button
                        val references = arrayOf<LayoutReference>(contentRef, buttonRef)
                        val style = ChainStyle.defaultStyle
                        // Post-increment gives each registered helper a new id and advances the
                        // scope counter.
                        val helperId = HelperId(scope.helperId++)
                        val contains: ContainerElement = ArrayElement(CharArray(0))
                        for (i in 0 until 2) {
                            val reference = references[i]
                            reference.tags.get(up1::class.simpleName)
                            // Each reference id is stored as a string element in the chain's
                            // contains array.
                            contains.add(StringElement.from(reference.id().toString()))
                        }
                        val styleArray: ContainerElement = ArrayElement(CharArray(0))
                        // The style array holds the chain style "packed" followed by the number
                        // 0.5.
                        styleArray.add(StringElement.from("packed"))
                        styleArray.add(NumberElement(0.5f))
                        val helper = scope.createHelper(helperId)
                        val type: ParsedElement = StringElement(charArrayOf('v', 'C', 'h', 'a', 'i', 'n'))
                        type.start = 0L
                        // The start and end offsets 0 and 5 span the six characters of the type
                        // string.
                        type.setEnd(5L)
                        helper.put("type", type)
                        helper.put("contains", contains)
                        helper.put("style", styleArray)
                        // Folds a constant, each reference hash and the style hash into the
                        // running hash as h = (h * 1009 + x) mod 1000000007; for example, h = 0
                        // becomes 17, and a reference hash of 5 then gives 17 * 1009 + 5 = 17158.
                        scope.helpersHashCode = (scope.helpersHashCode * 1009 + 17) % 1000000007
                        for (i in 0 until 2) {
                            val hash = references[i].hashCode()
                            scope.helpersHashCode = (scope.helpersHashCode * 1009 + hash) % 1000000007
                        }
                        val styleHash = style.hashCode()
                        scope.helpersHashCode = (scope.helpersHashCode * 1009 + styleHash) % 1000000007
                    }
                    // changedInstance compares by identity, so a new layoutMode object rebuilds
                    // the constrain block even if it is equal to the old one.
                    val modeChanged = composer.changedInstance(layoutMode)
                    var constrainBlock = composer.rememberedValue()
                    if (modeChanged || constrainBlock === empty) {
                        constrainBlock = LayoutModeLambda(layoutMode, 6)
                        composer.updateRememberedValue(constrainBlock)
                    }
                    val contentBlock = constrainBlock as Function1<Any?, Any?>
                    val modifierBase = Modifier
                    // The column is constrained to contentRef and scrolls vertically with a
                    // remembered scroll state, with scrolling enabled.
                    val columnModifier = ConstraintScope.constrainAs(modifierBase, contentRef, contentBlock).verticalScroll(
                        ComposeRuntimeSupport.rememberScroll(composer),
                        true
                    )
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(
                        Arrangements.verticalArrangement,
                        Alignments.columnAlignment,
                        composer,
                        6
                    )
                    // This is the same node-emission sequence as in variant 0, here for the column
                    // that holds the logo, texts and permission item.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                    NodeUpdater.updateDefaults(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The logo is sized 85 by 21 and gets a top padding of 88 only in
                    // TopPaddedLayoutMode; in all other modes the top padding is 0.
                    val logoModifier = SizeModifiers.size(
                        PaddingModifiers.padding(
                            modifierBase,
                            0.0f,
                            if (layoutMode == TopPaddedLayoutMode.INSTANCE) 88.0f else 0.0f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        85.0f,
                        21.0f
                    )
                    val logoAlignment: HorizontalAlignmentHandle = Alignments.logoAlignment
                    // Aligns the logo horizontally inside the column.
                    val alignedLogo = logoModifier.then(HorizontalAlignElement(logoAlignment))
                    // The logo image is drawn with a null content description.
                    ImageAndLayout.image(
                        PainterResources.painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_logo_tving, composer, 0),
                        null, alignedLogo, null, null, 0.0f, null, composer, 56, 120
                    )
                    // The title fills the full width below a top gap of 16.
                    val titleModifier = SizeModifiers.fillMaxWidth(
                        PaddingModifiers.padding(modifierBase, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                        1.0f
                    )
                    Texts.text(
                        StringResources.stringResource(net.cj.cjhv.gs.tving.R.string.onboarding_permission_title, composer),
                        titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.copy(
                            AppTheme.typography(composer).headline, AppTheme.colors(composer).primary,
                            0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744446
                        ),
                        composer, 48, 0, 131068
                    )
                    // The body text fills the width, with 24 above and 16 below.
                    val contentModifier = SizeModifiers.fillMaxWidth(
                        PaddingModifiers.padding(modifierBase, 0.0f, 24.0f, 0.0f, 16.0f, 5),
                        1.0f
                    )
                    Texts.text(
                        StringResources.stringResource(net.cj.cjhv.gs.tving.R.string.onboarding_permission_content, composer),
                        contentModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.copy(
                            AppTheme.typography(composer).body, AppTheme.colors(composer).secondary,
                            0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744446
                        ),
                        composer, 48, 0, 131068
                    )
                    // The list heading sits 36 below the body text.
                    val listTitleModifier = PaddingModifiers.padding(modifierBase, 0.0f, 36.0f, 0.0f, 0.0f, 13)
                    Texts.text(
                        StringResources.stringResource(net.cj.cjhv.gs.tving.R.string.onboarding_permission_list_title, composer),
                        listTitleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.copy(
                            AppTheme.typography(composer).label, AppTheme.colors(composer).tertiary,
                            0L, null, null, 0L, null, 0, 0L, null, null, 0, 16777214
                        ),
                        composer, 48, 0, 131068
                    )
                    val itemModifier = PaddingModifiers.padding(modifierBase, 0.0f, 24.0f, 0.0f, 0.0f, 13)
                    // The notification permission row uses an icon, a title and a description,
                    // with 24 of top padding.
                    PermissionItems.permissionItem(
                        PainterResources.painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_notification, composer, 0),
                        StringResources.stringResource(
                            net.cj.cjhv.gs.tving.R.string.onboarding_permission_list_item_notification_title,
                            composer
                        ),
                        StringResources.stringResource(
                            net.cj.cjhv.gs.tving.R.string.onboarding_permission_list_item_notification_content,
                            composer
                        ),
                        itemModifier,
                        composer,
                        3080
                    )
                    // end(true) closes the column node, so the button below is emitted as a
                    // sibling in the constraint layout.
                    composer.end(true)
                    // The button's constraint block is rebuilt when either the layoutMode instance
                    // or contentRef changes, since both are captured by it.
                    val refChanged = composer.changedInstance(layoutMode) or composer.changed(contentRef)
                    var buttonBlock = composer.rememberedValue()
                    if (refChanged || buttonBlock === empty) {
                        buttonBlock = ConstrainLambda(22, layoutMode, contentRef)
                        composer.updateRememberedValue(buttonBlock)
                    }
                    // After being constrained to buttonRef, the button gets a top padding of 64.
                    val buttonModifier = PaddingModifiers.padding(
                        ConstraintScope.constrainAs(modifierBase, buttonRef, buttonBlock as Function1<Any?, Any?>),
                        0.0f,
                        64.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The confirm string doubles as the accessibility click label, with the Button
                    // semantics role.
                    val confirmLabel = StringResources.stringResource(net.cj.cjhv.gs.tving.R.string.common_confirm, composer)
                    val role = SemanticsRole.Button
                    val handlerChanged = composer.changed(onClick)
                    var clickHandler = composer.rememberedValue()
                    // The click wrapper is remembered per onClick instance, so clickable keeps the
                    // same handler across recompositions with the same callback.
                    if (handlerChanged || clickHandler === empty) {
                        clickHandler = ClickLambda(onClick, 3)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // Modifiers apply from outer to inner: the clickable area covers the extra
                    // padding, the rounded primary background with corner radius 100 is drawn
                    // inside it, and the symmetric padding of 14 separates the background from the
                    // wrapped text.
                    val buttonTextModifier = SizeModifiers.wrapContent(
                        PaddingModifiers.paddingSymmetric(
                            0.0f,
                            14.0f,
                            1,
                            UiFunctions.background(
                                PaddingModifiers.padding(
                                    (buttonModifier).clickable(onClickLabel = confirmLabel, role = role, onClick = clickHandler as () -> Unit),
                                    0.0f,
                                    0.0f,
                                    0.0f,
                                    16.0f,
                                    7
                                ),
                                AppTheme.colors(composer).primary,
                                ComposeDimens.roundedCorner(100.0f)
                            )
                        ),
                        3
                    )
                    // The button text shows the same confirm string that is used as the click
                    // label.
                    Texts.text(
                        StringResources.stringResource(net.cj.cjhv.gs.tving.R.string.common_confirm, composer),
                        buttonTextModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.copy(
                            AppTheme.typography(composer).button, AppTheme.colors(composer).onPrimary,
                            0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744446
                        ),
                        composer, 0, 0, 131068
                    )
                    // end(false) closes the replace group that was opened with key 774343693.
                    composer.end(false)
                    if (scope.helpersHashCode != previousHash) {
                        // Only when the helper hash now differs from its value before reset is
                        // selectedSurface passed to sideEffect, which runs it after the
                        // composition is applied.
                        Effects.sideEffect(selectedSurface as Function0<Any?>, composer)
                    }
                }
                return Unit
            }
        }
    }
}
