package unnamed

/** A server-side inserted ad began playing; [isBreakStart] when it is the first ad of its break. */
data class SsaiAdStarted(val adItem: AdItem, val isBreakStart: Boolean) : SsaiAdState()

/** The inserted ad is playing (again). */
data class PlayingState(val adItem: AdItem) : SsaiAdState() {
    override fun toString(): String = "Playing(adItem=$adItem)"
}

/** The ad break ended; the content plays again. */
data object SsaiAdBreakEnded : SsaiAdState()

/** The next inserted ad is loading. */
data object SsaiAdLoading : SsaiAdState()

/** Why an inserted ad ended ([Completed.endType]): it played to the end, or it was cut short. */
sealed interface SsaiAdEndReason

data object SsaiAdFinished : SsaiAdEndReason

data object SsaiAdAborted : SsaiAdEndReason
