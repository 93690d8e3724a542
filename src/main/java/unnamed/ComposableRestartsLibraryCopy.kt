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


// Also moved out of ComposableRestarts (not served: androidx.navigation3): ContentCardRestart's constructor and kind-5 branch, the restart of FlowLifecycleUtils.KeyedValueCleaner (FlowLifecycleUtilsLibraryCopy).
    constructor(entries: ArrayList<NavEntry<*>>, previous: List<NavEntry<*>>, activeKeys: MutableSet<Any?>, removedKeys: MutableSet<Any?>, changed: Int, kind: Int) : this(kind, arrayOf(entries, previous, activeKeys, removedKeys, changed))
            5 -> {
                val entries = values[0] as ArrayList<NavEntry<*>>
                val previous = values[1] as List<NavEntry<*>>
                val activeKeys = values[2] as MutableSet<Any?>
                val removedKeys = values[3] as MutableSet<Any?>
                val changed = values[4] as Int
                FlowLifecycleUtils.KeyedValueCleaner(entries, previous, activeKeys, removedKeys, composer, restartFlags(changed))
            }
