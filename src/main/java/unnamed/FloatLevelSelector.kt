/*
 * Maps a source kind to a float by reading an optional level from the track state for DEFAULT or
 * the track selection for AUTO, with a fallback when the level is absent; USER yields 1 in both
 * modes.
 */
package unnamed

/**
 * Picks a float level for a [SourceKind]; [mode] 0 reads the volume levels, any other value the rate levels.
 */
class FloatLevelSelector(
    val trackState: TrackState,
    val trackSelection: TrackSelection,
    val zoomState: ZoomState,
    val mode: Int,
) : (SourceKind) -> Float {
    override fun invoke(kind: SourceKind): Float = when (mode) {
        0 -> when (kind) {
            SourceKind.DEFAULT -> trackState
                .levels
                .volume
                ?.level ?: 1f
            // For AUTO, a missing volume level falls back to the zoom state's scale rather than to
            // 1.
            SourceKind.AUTO -> trackSelection
                .levels
                .volume
                ?.level ?: zoomState.scale
            SourceKind.USER -> 1f
            else -> {
                Assertions.unreachable()
            }
        }
        else -> when (kind) {
            SourceKind.DEFAULT -> trackState
                .levels
                .rate
                ?.value ?: 1f
            // A missing rate for AUTO falls back to the zoom state's rate, just as the volume
            // branch falls back to its scale.
            SourceKind.AUTO -> trackSelection
                .levels
                .rate
                ?.value ?: zoomState.rate
            SourceKind.USER -> 1f
            else -> {
                Assertions.unreachable()
            }
        }
    }
}
