package unnamed

/** A display line ad band. */
data class DaLineAd(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
) : BandItemBase()
