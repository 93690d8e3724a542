@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Where a shared item goes. */
enum class ShareTarget { BAND, CONTENT }
