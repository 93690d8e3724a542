package unnamed

/** Builds a band from its personalized items. */
object BandResolver {
    /** The band of [bandType] holding the builder's items; a band without items is a failure. */
    @JvmStatic
    fun resolve(bandType: BandType, builder: PersonalizedBandBuilder): Result<BandContent> = runCatching {
        check(builder.items.isNotEmpty()) { "personalized band is empty" }
        BandContent(bandType, builder.items)
    }
}
