package unnamed

/** A display ad band: the ad's request address and, once fetched, the ad. */
data class DaAd(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val adUrl: String?,
    val displayAd: DisplayAdResponse?,
) : BandItemBase() {
    fun copyWith(displayAd: DisplayAdResponse): DaAd = copy(displayAd = displayAd)
}
