/*
 * Modifier element that creates a HazeEffectNodeImpl and, on recomposition, pushes the new state,
 * style and block into the existing node.
 */
package unnamed

private data class HazeEffectNodeElement(
    val state: AuthGateLayout?,
    val style: HazeStyle,
    val block: ((HazeEffectScope.() -> Unit))?,
) : ModifierNodeElement<HazeEffectNodeImpl>() {
    override fun create() = HazeEffectNodeImpl(state, style, block)
    override fun update(node: HazeEffectNodeImpl) {
        node.state = state
        // onStyleChanged receives the old and new style before the field is overwritten.
        if (node.style != style) {
            node.onStyleChanged(node.style, style)
            node.style = style
        }
        node.block = block
        // The node is invalidated only after all fields are updated.
        node.invalidateState()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "HazeEffect"
    }
}
