package unnamed

/** The local-info footer band. */
data class LocalInfoFooterBand(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
) : BandItemBase()
