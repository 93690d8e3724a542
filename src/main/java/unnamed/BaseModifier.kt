// The empty modifier under the name the compiled layouts use: it folds and combines as Compose's Modifier companion.
package unnamed

object BaseModifier : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {
    val instance: androidx.compose.ui.Modifier get() = this
}
