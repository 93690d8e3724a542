/*
 * Implements one three-argument composable callback whose behavior is chosen by kind: kinds 0 and
 * 1 emit a single text styled from LabelStyles, kind 2 runs two content lambdas in one scope,
 * kinds 3 and 4 forward a SelectionEvent to a callback, and any other kind builds a box that fades
 * and scales its content. The three invoke arguments are reused by position. For the composable
 * kinds they are scope, composer and changed mask, and for kinds 3 and 4 they are two strings and
 * an index. context and payload are fixed per instance, their expected types depend on kind, and a
 * mismatch fails at the cast.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeBlock(
    val kind: Int,
    val context: Any?,
    val payload: Any?,
) : ThreeArgFunction {

    /**
     * The secondary form passes the styles on as context and discards the StyleSource argument, so
     * instances built with different style sources behave the same.
     */
    constructor(styles: LabelStyles?, payload: Any?, ignored: StyleSource?, kind: Int) : this(kind, styles, payload)

    override fun invoke(
        arg1: Any?,
        composer: Any?,
        depth: Any?
    ): Any? {
        // Every branch returns Unit; an argument that does not match the type its kind expects
        // makes the cast throw instead.
        when (kind) {

            // Text taken from a LicenseName, styled with the primary spec
            0 -> {
                // The cast only checks the receiver type; the scope value itself plays no part in
                // the text that is drawn.
                arg1 as LhBandStart2
                val c = composer as Composer
                val changed = (depth as Number).toInt()
                // Bit 0 of the mask and whether bits 0 and 4 together differ from 16 decide
                // between emitting and skipping; for example depth 16 passes 0 and false, while
                // depth 17 passes 1 and true.
                if (c.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierUtils.withSpec(
                        Modifier,
                        (context as LabelStyles).primary.spec as ModifierSpec
                    )
                    val text = (payload as LicenseName).name
                    // The style lookup sits in its own replace group that is opened and closed
                    // around the consume call, so the start and end must stay paired.
                    c.startReplaceGroup(1018864918)
                    val style = c.consume(TextComponents.localTextStyle)
                    c.endGroup(false)
                    // Most arguments are left at zero or null defaults; the consumed style and the
                    // composer are passed near the end of the list.
                    TextComponents.text(
                        text, modifier, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 1, 0, null,
                        style, c, 0, 24576, 109564
                    )
                } else {
                    // When execution is not needed, the rest of the group is skipped and the text
                    // emitted earlier stays in place.
                    c.skipToGroupEnd()
                }
                return Unit
            }

            // Text taken from a TextStateHolder, styled with the secondary spec
            1 -> {
                arg1 as LhBandStart2
                val c = composer as Composer
                val changed = (depth as Number).toInt()
                if (c.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierUtils.withSpec(
                        Modifier,
                        (context as LabelStyles).secondary.spec as ModifierSpec
                    )
                    val text = (payload as TextStateHolder).text
                    // This works as kind 0 does, but uses the secondary spec and text from a
                    // TextStateHolder, under a group key distinct from kind 0.
                    c.startReplaceGroup(54307019)
                    val style = c.consume(TextComponents.localTextStyle)
                    c.endGroup(false)
                    TextComponents.text(
                        text, modifier, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 1, 0, null,
                        style, c, 0, 24576, 109564
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }

            // Two content lambdas rendered one after the other in the same scope
            2 -> {
                val scope = arg1 as RowScope2
                val c = composer as Composer
                var changed = (depth as Number).toInt()
                // When bits 1 and 2 are both clear, the scope's state is still unknown, so it is
                // probed: 2 marks it unchanged and 4 changed. For example, depth 0 with an
                // unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!c.changed(scope)) 2 else 4
                }
                // Continuing that example, 2 and 0x13 is 2, not 18, so the second argument is
                // true; only masks whose bits 0, 1 and 4 read exactly 18 pass false.
                if (c.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val first = context as ContentLambda
                    // Only bits 1 to 3, which hold the scope state, are forwarded, and both
                    // lambdas get the same flags, with the first always running before the second.
                    val flags = changed and 0xe
                    first.invoke(scope, c, flags)
                    (payload as ContentLambda).invoke(scope, c, flags)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }

            // Forward a selection with a DownloadState
            3 -> {
                // Here the composer slot carries the second string and depth carries the index,
                // and the event's first field is always null.
                val name = arg1 as String
                val value = composer as String
                val index = (depth as Number).toInt()
                (context as Function1<Any?, Any?>).invoke(
                    SelectionEvent(null, name, index, value, payload as DownloadState)
                )
                return Unit
            }

            // Forward a selection with a FullScreenCardBand
            4 -> {
                val name = arg1 as String
                val value = composer as String
                val index = (depth as Number).toInt()
                val callback = context as Function1<Any?, Any?>
                // This matches kind 3 except that the payload handed to the event is a
                // FullScreenCardBand.
                val band = payload as FullScreenCardBand
                callback.invoke(SelectionEvent(null, name, index, value, band))
                return Unit
            }

            // Box whose content fades and scales with the hidden flag
            else -> {
                val content = arg1 as Function2<Any?, Any?, Any?>
                val c = composer as Composer
                var changed = (depth as Number).toInt()
                val label = payload as String
                val holder = context as SlotHolder
                // As in kind 2, unknown stability bits are filled in, here by comparing the
                // content lambda instance: 2 means unchanged and 4 means changed.
                if ((changed and 6) == 0) {
                    changed = changed or if (!c.changedInstance(content)) 2 else 4
                }
                if (c.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // hidden is fixed at true, so on first composition the alpha animatable starts
                    // at 0 and the scale animatable at 0.8.
                    val hidden = true
                    val effectsSpec = MotionSpecs.specFor(MotionToken.FastEffects, c)
                    // The hide callback is rebuilt only when the holder instance changes;
                    // otherwise the remembered SlotCallback is reused.
                    val callbackChanged = c.changed(null) or c.changedInstance(holder)
                    var callback = c.rememberedValue()
                    val empty = Composer.Empty
                    if (callbackChanged || callback == empty) {
                        callback = SlotCallback(holder, 18)
                        c.updateRememberedValue(callback)
                    }
                    val onHidden = callback as Function0<*>
                    // Each animatable is created only while its slot is still Empty and survives
                    // recompositions after that, so hidden sets its start value just once.
                    var alphaValue = c.rememberedValue()
                    val fullScale = 1.0f
                    if (alphaValue == empty) {
                        alphaValue = AnimatableFactory.create(if (!hidden) 1.0f else 0.0f)
                        c.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as FloatAnimatable
                    // The fade effect is rebuilt when the animatable, hidden, the spec or the hide
                    // callback changes, and it is then launched keyed on hidden.
                    val alphaChanged = c.changedInstance(alpha) or c.changedValue(hidden) or
                        c.changedInstance(effectsSpec) or c.changed(onHidden)
                    var alphaEffect = c.rememberedValue()
                    if (alphaChanged || alphaEffect == empty) {
                        alphaEffect = FadeEffect(alpha, hidden, effectsSpec, onHidden, null)
                        c.updateRememberedValue(alphaEffect)
                    }
                    Effects.launched(c, hidden, alphaEffect as Function2<*, *, *>)
                    val alphaState = alpha.state
                    val spatialSpec = MotionSpecs.specFor(MotionToken.FastSpatial, c)
                    var scaleValue = c.rememberedValue()
                    if (scaleValue == empty) {
                        scaleValue = AnimatableFactory.create(if (hidden) 0.8f else fullScale)
                        c.updateRememberedValue(scaleValue)
                    }
                    val scale = scaleValue as FloatAnimatable
                    val scaleChanged = c.changedInstance(scale) or c.changedValue(hidden) or
                        c.changedInstance(spatialSpec)
                    var scaleEffect = c.rememberedValue()
                    if (scaleChanged || scaleEffect == empty) {
                        val effect = AnimateEffect(scale, hidden, spatialSpec, null, 10)
                        c.updateRememberedValue(effect)
                        scaleEffect = effect
                    }
                    Effects.launched(c, hidden, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.state
                    // scaleX and scaleY read the same state, so the scaling is always uniform.
                    val scaleX = ((scaleState.valueState as ValueState).value as Number).toFloat()
                    val scaleY = ((scaleState.valueState as ValueState).value as Number).toFloat()
                    val alphaFloat = ((alphaState.valueState as ValueState).value as Number).toFloat()
                    val layered = GraphicsLayers.layer(
                        Modifier, scaleX, scaleY, alphaFloat, 0.0f, null, 131064
                    )
                    // The semantics block depends on hidden and the label, so a new label rebuilds
                    // it.
                    val semanticsChanged = c.changedValue(hidden) or c.changed(null) or c.changed(label)
                    var semanticsBlock = c.rememberedValue()
                    if (semanticsChanged || semanticsBlock == empty) {
                        semanticsBlock = SemanticsBlock(hidden, label, 6)
                        c.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = SemanticsModifiers.semantics(layered, false, semanticsBlock as Function1<*, *>)
                    // A layout node is emitted by hand from here: start a reusable node, create it
                    // on insert or reuse the existing one, then set the measure policy, locals,
                    // key hash and modifier before composing content.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.defaultAlignment, false)
                    val keyHash = CompositeKeys.current(c)
                    val localMap = c.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(c, modifier)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    NodeUpdater.set(c, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(c, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so unchanged passes do not rewrite it.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(c, materialized, NodeSetters.setModifier)
                    // Content receives only bits 1 to 3, its own stability bits, and
                    // endGroup(true) closes the node that startReusableNode opened.
                    content.invoke(c, changed and 0xe)
                    c.endGroup(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
