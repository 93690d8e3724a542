@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The overlays that can cover the talk room. */
enum class TalkOverlay { MAIN }
