package unnamed

/** Turns custom events into the property models that the trackers write out. */
object AnalyticsMapper {
    @JvmStatic
    fun toContentModel(event: ContentLogEvent): ContentProperties = event.properties

    @JvmStatic
    fun toSimpleContentModel(event: SimpleContentLogEvent): ContentProperties = event.properties

    /** The contents_pricing_type of a content: FREE, PARTIAL_FREE (some episodes free) or PAID; null when unknown. */
    @JvmStatic
    fun getBenefitLabel(isFree: Boolean?, isPartialFree: Boolean?): String? = when {
        isFree == true -> "FREE"
        isPartialFree == true -> "PARTIAL_FREE"
        isFree == false -> "PAID"
        else -> null
    }
}
