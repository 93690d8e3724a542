@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The top bar's header: the item it shares. */
class ShareHeader(val item: ShareItem)
