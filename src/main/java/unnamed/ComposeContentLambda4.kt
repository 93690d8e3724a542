/*
 * Wraps a composable content lambda and, depending on the kind fixed at construction, either emits
 * a box layout node that hosts it (kinds 0 to 3) or runs it with an adjusted copy of the current
 * text style. Each call takes a composer and a changed-flags number. The work runs only when the
 * composer says the group must execute; otherwise it skips to the group's end. The result is
 * always Unit.
 */
package unnamed

class ComposeContentLambda4(
    private val kind: Int,
    private val content: Function2<Any?, Any?, Any?>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        val nodeConstructor = NodeFactories.nodeConstructor
        val modifier = BaseModifier
        when (kind) {
            0, 1, 2, 3 -> {
                val composerImpl = composer as NodeComposer
                val changedFlags = (changed as Number).toInt()
                // Passes bit 0 of the flags and whether the low two bits differ from 2. For
                // example, changed = 2 gives (0, false), changed = 3 gives (1, true) and changed =
                // 0 gives (0, true).
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // emits a box layout node that hosts the content
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = CompositeKeys.currentHash(composerImpl)
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposableSection.materializeModifier(composerImpl, modifier)
                    // The reusable node opened here is closed by end(true) after the content runs.
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged node keeps its stored hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    // The content is composed inside the node with changed flags of 0.
                    content.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as NodeComposer
                val changedFlags = (changed as Number).toInt()
                // Uses the same flag test as the box branch, so the text style is copied and
                // provided only when this group executes.
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // provides a modified copy of the current text style to the content
                    TextStyleProvider.provide(
                        TextStyleCopier.copy(
                            CompositionLocalReader.current(TextLocals.localTextStyle, composerImpl),
                            0L, 0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744447
                        ),
                        content,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
