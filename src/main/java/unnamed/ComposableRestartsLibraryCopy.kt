// Library copy (served: androidx.compose.ui:ui): the restart lambda of the Dialog composable that R8 merged into ClipModifiers (ClipModifiersLibraryCopy); kept out of the build.
package unnamed

/** Restarts ClipModifiers.ComposeDialogHost. */
internal class DialogRestartBlocks(
    private val onDismissRequest: Function0<*>,
    private val properties: DialogProperties?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaultsMask: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ClipModifiers.ComposeDialogHost(onDismissRequest, properties, content, composer, restartFlags(changed), defaultsMask)
    }
}

