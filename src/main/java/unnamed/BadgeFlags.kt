@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Which badges a thumbnail shows, in the label's order (the last two unnamed). */
class BadgeFlags(
    val original: Boolean, val only: Boolean, val newEpisode: Boolean, val quickVod: Boolean, val free: Boolean, val totalFree: Boolean,
    val partialFree: Boolean, val subtitle: Boolean, val dubbing: Boolean, val grade18: Boolean, val grade19: Boolean, val tvod: Boolean,
    val flag12: Boolean, val flag13: Boolean, val mask: Int,
)
