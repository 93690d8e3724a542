package unnamed

data class CardBand(
    override val bandName: List<Any>,
    val nextApiUrl: String?,
    private val bandType: String,
    val items: ArrayList<Any>,
) : ContentItem {
    /**
     * bandType stays private and is exposed only through this override.
     */
    override fun getBandType(): String {
        return bandType
    }
}
