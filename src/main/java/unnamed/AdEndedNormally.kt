package unnamed

/** Why an ad ended, as the AD_END watch log tells it. */
object AdEndedNormally : AnalyticsContext("AdEndedNormally")
