package unnamed

/** Video quality chosen in the player settings. */
sealed interface VideoQuality

object QualityOption1 : VideoQuality

object QualityOption2 : VideoQuality

object QualityOption3 : VideoQuality

object QualityOption4 : VideoQuality
