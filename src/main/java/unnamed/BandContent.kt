package unnamed

/** A band that AnalyticsLogger.loadPersonalizedBand builds: its type and the personalized items behind it. */
data class BandContent(val bandType: BandType, val items: List<*>)
