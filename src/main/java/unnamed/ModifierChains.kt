/*
 * Appends one modifier after another with then, as a static call for Java.
 */
package unnamed

import androidx.compose.ui.Modifier

object ModifierChains {
    @JvmStatic fun chain(modifier: Modifier, element: Modifier): Modifier = modifier.then(element)
}
