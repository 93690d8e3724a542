@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The item a top bar shares: its title and target. */
class ShareItem(val title: String, val target: ShareTarget)
