/*
 * Runs one of seven composable bodies chosen by kind, casting the two captured arguments to the
 * types that branch expects. Every branch first asks the composer whether it must execute, and
 * otherwise calls skipToGroupEnd. Branches 0, 2, 4 and the default emit a layout node by hand in
 * the same order: start a reusable node, then create or reuse it. Next they set the measure
 * policy, local map, key hash and modifier, run the child content inside the node, and end it.
 * Branches 1, 3 and 5 only forward to another composable.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * kind picks the branch in invoke, and arg1 and arg2 hold that branch's inputs, so a kind paired
 * with the wrong arguments fails with ClassCastException when invoked.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda14(val kind: Int, val arg1: Any?, val arg2: Any?) :
    Function2<Composer, Int, Unit> {

    /**
     * Stores content in arg2 and the extra argument in arg1, the slots from which the branches
     * read the content and its input.
     */
    constructor(content: ComposableContent, arg: Any?, kind: Int) : this(kind, arg, content)

    /**
     * flags carries the caller's change bits: bit 1 and whether the low two bits differ from 2 go
     * to shouldExecute, e.g. flags 2 gives (0, false) and flags 3 gives (1, true); a skip leaves
     * the group as last composed.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val empty = Composer.Empty
        val nodeFactory = NodeFactories.LAYOUT_NODE
        val modifier = BaseModifier.INSTANCE
        when (kind) {
            0 -> {
                val label = arg1 as String
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val changed = composer.changed(label)
                    var properties = composer.rememberedValue()
                    // The semantics lambda is rebuilt only when label differs from the recorded
                    // one or nothing is remembered yet, so recompositions with the same label
                    // reuse the stored instance.
                    if (changed || properties === empty) {
                        properties = LabelSemanticsLambda(label, 2)
                        composer.updateRememberedValue(properties)
                    }
                    val semantics = SemanticsModifiers.withSemantics(modifier, false, properties as Function1<Any?, Any?>)
                    val content = arg2 as ComposableContent
                    val policy = BoxPolicies.measurePolicy(Alignments.BOX_ALIGNMENT, false)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, semantics)
                    // The node must be started and then created on first composition or reused
                    // before the setters below, since they act on the current node; the content
                    // runs after them so it is composed inside this node, and end(true) closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insertion or when it differs from the value
                    // read back from the composer, which avoids a redundant update on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Calls the slot content from arg1 with the value currently held by the SlotHolder in
            // arg2.
            1 -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                (arg1 as SlotContent).invoke((arg2 as SlotHolder).value, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            2 -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                // The row is first sized to the fixed row width and height, then inset by the
                // ContentInsets from arg1.
                val inset = InsetModifiers.inset(
                    SizeModifiers.sized(modifier, RowDimensions.WIDTH, RowDimensions.HEIGHT),
                    arg1 as ContentInsets
                )
                val alignment = Alignments.ROW_ALIGNMENT
                val content = arg2 as ComposableContent
                val policy = RowPolicies.measurePolicy(Arrangements.ROW_ARRANGEMENT, alignment, composer, 54)
                val keyHash = CompositionKeys.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, inset)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // Children receive the shared row scope instance as their first argument.
                content.invoke(RowContentScope.INSTANCE, composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            3 -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                // Forwards to ContentWrappers.wrap with the config read from the HostState in arg1
                // and the content from arg2.
                ContentWrappers.wrap((arg1 as HostState).config, arg2 as ComposableContent, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            4 -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                val content = arg2 as ComposableContent
                // Builds the same box node as branch 0 but with the bare base modifier and no
                // semantics, and the content gets the BoxContentScope passed in arg1.
                val scope = arg1 as BoxContentScope
                val policy = BoxPolicies.measurePolicy(Alignments.BOX_ALIGNMENT, false)
                val keyHash = CompositionKeys.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                content.invoke(scope, composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // Passes the list in arg1 straight to the content from arg2.
            5 -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                (arg2 as ComposableContent).invoke(arg1 as ArrayList<*>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                val state = arg1 as StateHandle
                var callback = composer.rememberedValue()
                // The callback is created only when the slot is empty, not when the state changes,
                // so it keeps the StateHandle seen on the first composition.
                if (callback === empty) {
                    callback = StateLambda(13, state)
                    composer.updateRememberedValue(callback)
                }
                val withCallback = CallbackModifiers.withCallback(modifier, callback as Function1<Any?, Any?>)
                val content = arg2 as ComposableContent
                val policy = BoxPolicies.measurePolicy(Alignments.BOX_ALIGNMENT, false)
                val keyHash = CompositionKeys.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, withCallback)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                content.invoke(composer, 0)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
