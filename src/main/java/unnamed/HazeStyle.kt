package unnamed

/**
 * Style configuration of the haze effect.
 *
 * @property backgroundColor background color to use
 * @property tints tints to apply
 * @property blurRadius amount of blur to apply
 * @property noiseFactor amount of noise to apply
 * @property fallbackTint fallback tint to use
 */
data class HazeStyle(
    val backgroundColor: Color2,
    val tints: List<Any>,
    val blurRadius: Dimension,
    val noiseFactor: Float,
    val fallbackTint: Tint,
) {
    companion object {
        /**
         * The NaN blur radius and negative noise factor are unset values, meant to be replaced
         * rather than applied.
         */
        val DEFAULT = HazeStyle(
            backgroundColor = Color2.Unspecified,
            tints = emptyList(),
            blurRadius = Dimension(Float.NaN),
            noiseFactor = -1f,
            fallbackTint = Tint.Unspecified,
        )
    }
}
