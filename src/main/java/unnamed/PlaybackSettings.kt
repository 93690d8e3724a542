/*
 * Groups a context, a display density, a packed duration and a playback policy into a value whose
 * equality and hash cover all four fields.
 */
package unnamed

import android.content.Context

class PlaybackSettings(
    val context: Context,
    val config: DisplayDensity,
    val durationMs: PackedValue,
    val policy: PlaybackPolicy
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as PlaybackSettings

        if (context != other.context) return false
        if (config != other.config) return false
        if (durationMs != other.durationMs) return false
        if (policy != other.policy) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in with factor 31, over the same fields equals compares, so
        // equal instances hash equally.
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + policy.hashCode()
        return result
    }
}
