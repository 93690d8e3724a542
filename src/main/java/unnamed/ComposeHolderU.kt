package unnamed

// ComposeLambdaDispatcher 26: a screen made of sections.

/** A screen whose content is a list of sections, each a composable of (Composer, changed). */
interface ComposeHolderU {
    val sections: List<Function2<Composer, Int, Any?>>
}
