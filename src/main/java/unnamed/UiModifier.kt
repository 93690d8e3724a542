// The tree's Modifier, UiModifier and Modifier2 are Compose's Modifier.
package unnamed

typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
typealias Modifier2 = androidx.compose.ui.Modifier
