package unnamed

/** Why an inserted ad ended ([Completed.endType]): it played to the end, or it was cut short. */
sealed interface SsaiAdEndReason

data object SsaiAdFinished : SsaiAdEndReason

data object SsaiAdAborted : SsaiAdEndReason
