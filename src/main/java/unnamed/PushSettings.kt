package unnamed

/** The user's push consents: service (time) pushes, night pushes, marketing (ad) pushes. */
data class PushSettings(val timeConsent: Boolean?, val nightConsent: Boolean?, val adConsent: Boolean?) {
    val servicePushEnabled: Boolean? get() = timeConsent
    val marketingPushEnabled: Boolean? get() = adConsent
    val nightPushEnabled: Boolean? get() = nightConsent
}
