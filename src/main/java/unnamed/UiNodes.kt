package unnamed

/** The layout-node steps of the compiled layouts: the node constructor and modifier materialisation. */
object UiNodes {
    @Suppress("UNCHECKED_CAST")
    @JvmField val nodeFactory: Function0<Any?> = NodeFactories.CONSTRUCTOR as Function0<Any?>
    @Suppress("UNCHECKED_CAST")
    @JvmField val CONSTRUCTOR: Function0<Any?> = NodeFactories.CONSTRUCTOR as Function0<Any?>
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        ModifierMaterializer.materialize(composer, modifier)
}
