@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The talk input's modes. */
enum class TalkMode { IDLE, TYPING }
