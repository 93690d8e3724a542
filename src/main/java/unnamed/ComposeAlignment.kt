// The empty Modifier under the name the compiled layouts use.
package unnamed

import androidx.compose.ui.Modifier

object ComposeAlignment : Modifier by Modifier {
    @JvmField val empty: Modifier = Modifier
}
