@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A card's message text. */
class MessageBody(val message: String)
