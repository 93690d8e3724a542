@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A card's plain message text. */
class PlainMessageBody(val message: String)
