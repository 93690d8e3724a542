package unnamed

/** The inserted ad is playing (again). */
data class PlayingState(val adItem: AdItem) : SsaiAdState() {
    override fun toString(): String = "Playing(adItem=$adItem)"
}
