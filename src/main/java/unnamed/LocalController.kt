@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** What the chips of a screen act on: a click runs [onChipClick]. */
class LocalController(val onChipClick: () -> Unit)
