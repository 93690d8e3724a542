@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The talk room's messages. */
class TalkListState(val messages: List<Any?>)
