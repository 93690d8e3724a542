package unnamed

object ViewSetters {
    /** A leaf node that takes the whole space it is offered (its minimum along an unbounded axis). */
    private val fillPolicy = androidx.compose.ui.layout.MeasurePolicy { _, constraints ->
        layout(
            if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth,
            if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight,
        ) {}
    }

    /** Sets a surface container's content: the fill policy and the content's modifier chain. */
    @JvmField
    val content: (Any?, ViewContent?) -> Unit = { node, content ->
        @Suppress("UNCHECKED_CAST")
        (NodeSetters.setMeasurePolicy as (Any?, Any?) -> Unit).invoke(node, fillPolicy)
        @Suppress("UNCHECKED_CAST")
        (NodeSetters.setModifier as (Any?, Any?) -> Unit).invoke(node, content ?: Modifier)
    }
}
