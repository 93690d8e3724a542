/*
 * Implements one Function2 whose body is chosen by selector. Selector 0 plays the platform
 * focus-navigation sound on a host view. Selectors 1 and 2 emit a layout node in the Compose
 * composer (a column, or a box with a properties modifier) and run nested content inside it. Any
 * other value emits a Text of the captured string. Every branch except selector 0 takes the
 * (composer, change flags) arguments of a Compose lambda and applies the same skip check. Each
 * branch casts target to the type it needs, so a selector paired with the wrong target throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.os.Build
import android.view.SoundEffectConstants

/**
 * Two-argument lambda shared by several call sites; [selector] picks the body and
 * [target] is the captured value that body works on.
 */
class SwitchLambda2(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(argument1: Any?, argument2: Any?): Any? {
        when (selector) {
            0 -> {
                val manager = (argument1 as FocusDirectionValue).observerKey
                val isBackward = (argument2 as Boolean)
                // A direction with no Android counterpart gives null, and then no sound is played.
                val direction: Int? = FocusDirections.toAndroidDirection(manager)
                if (direction != null) {
                    // On API 31 and above, the Boolean argument is passed to FocusSoundApi31;
                    // below that, only the direction picks the sound constant.
                    val soundId: Int = if (Build.VERSION.SDK_INT >= 31) {
                        FocusSoundApi31.constantForFocusDirection(direction, isBackward)
                    } else {
                        SoundEffectConstants.getContantForFocusDirection(direction)
                    }
                    (target as HostView).playSoundEffect(soundId)
                }
                return Unit
            }
            1 -> {
                val events = (argument1 as UiComposer)
                val flagBits = (argument2 as Number).toInt()
                // The second check is false only when the low two bits equal 2: flagBits 2 gives
                // false, while 0, 1 or 3 give true. Bit 0 is passed as the first argument. When
                // the check fails, skipToGroupEnd keeps the group's earlier output.
                if (events.shouldExecute(flagBits and 1, (flagBits and 3) != 2)) {
                    val content = (target as ContentLambda)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Alignment3.columnDefault, BoxAlignment.columnStart, events, 0)
                    val keyHash = currentHashCode(events)
                    val locals = events.currentLocals()
                    val modifier = ComposableSection.materializeModifier(events, Modifier)
                    // The node is started first, then created on first composition or reused on
                    // recomposition. The setters below therefore write into that node, and
                    // anything the content emits before endNode becomes its children.
                    events.startNode()
                    if (events.inserting) {
                        events.createNode(ComposeRuntimeSupport.nodeFactory)
                    } else {
                        events.useNode()
                    }
                    ComposerSetter.set(events, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerSetter.set(events, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insert, or when the remembered
                    // value differs from it, so an unchanged node is not written again.
                    if (events.inserting || events.rememberedValue() != keyHash) {
                        FormatUtils.applyKeyHash(keyHash, events, keyHash, setKeyHash)
                    }
                    ComposerSetter.set(events, modifier, NodeSetters.setModifier)
                    val scope = WeightModifier
                    // The content runs with WeightModifier as its receiver scope and a fixed flag
                    // value of 6.
                    content.invoke(scope, events, 6)
                    events.endNode(true)
                } else {
                    events.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val events = (argument1 as UiComposer)
                val flagBits = (argument2 as Number).toInt()
                if (events.shouldExecute(flagBits and 1, (flagBits and 3) != 2)) {
                    var rememberedValue = events.rememberedValue()
                    // Composer.Empty marks a slot that has not been written yet, so one
                    // LambdaDispatcher4(17) is created for this position in the composition and
                    // then reused on later recompositions.
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = LambdaDispatcher4(17)
                        events.updateRememberedValue(rememberedValue)
                    }
                    val baseModifier = Modifier
                    // The remembered lambda and false are applied to a bare Modifier, and the
                    // result is what gets materialized for the box node.
                    val propertiesModifier = ComposeClickableModifier.withProperties(baseModifier, false, rememberedValue as Function1<*, *>)
                    val contentState = (target as ObservableValue)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(BoxAlignment.boxDefault, false)
                    val keyHash = currentHashCode(events)
                    val locals = events.currentLocals()
                    val modifier = ComposableSection.materializeModifier(events, propertiesModifier)
                    events.startNode()
                    if (events.inserting) {
                        events.createNode(ComposeRuntimeSupport.nodeFactory)
                    } else {
                        events.useNode()
                    }
                    ComposerSetter.set(events, boxPolicy, NodeSetters.setMeasurePolicy)
                    ComposerSetter.set(events, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (events.inserting || events.rememberedValue() != keyHash) {
                        FormatUtils.applyKeyHash(keyHash, events, keyHash, setKeyHash)
                    }
                    // After the modifier is set, the composable held in contentState's current
                    // value is invoked with flags 0 as the box's content.
                    ComposerSetter.set(events, modifier, NodeSetters.setModifier)
                    (contentState.value as Function2<Any?, Any?, Any?>).invoke(events, 0)
                    events.endNode(true)
                } else {
                    events.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val events = (argument1 as UiComposer)
                val flagBits = (argument2 as Number).toInt()
                if (events.shouldExecute(flagBits and 1, (flagBits and 3) != 2)) {
                    // Only the captured string is passed as a real value; every other text
                    // parameter receives zero, null or false.
                    TextComposables.text(target as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, events, 0, 0, 262142)
                } else {
                    events.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
