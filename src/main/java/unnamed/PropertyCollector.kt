package unnamed

/** Install attribution (UTM) values, recorded as user properties. */
interface PropertyCollector {
    fun setInstallReferrer(
        utmMedium: String?,
        utmSource: String?,
        utmCampaign: String?,
        utmContent: String?,
        utmTerm: String?,
    )
}
