package unnamed

/** The live section's body under its tab row. */
object ShowSectionHelper {
    /** The section's content as the screen hands it ([content]), in [modifier]. */
    @JvmStatic
    fun sectionContent(
        section: SuccessState,
        host: LiveHostState,
        onSelect: Function1<Any?, Any?>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        restartGroup(-1760000001, composer, changed) {
            androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
