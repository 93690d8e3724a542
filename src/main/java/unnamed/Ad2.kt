/*
 * Holds one ad's metadata, each property tagged with a JsonKey naming the same key; every field is
 * optional and trackingEvents defaults to an empty list.
 */
package unnamed

data class Ad2(
    @field:JsonKey("adId") val adId: String? = null,
    @field:JsonKey("adSystem") val adSystem: String? = null,
    @field:JsonKey("adProgramDateTime") val adProgramDateTime: String? = null,
    @field:JsonKey("creativeId") val creativeId: String? = null,
    @field:JsonKey("creativeSequence") val creativeSequence: String? = null,
    @field:JsonKey("duration") val duration: String? = null,
    @field:JsonKey("durationInSeconds") val durationInSeconds: Double? = null,
    @field:JsonKey("trackingEvents") val trackingEvents: List<TrackingEvent> = emptyList(),
) {
    /**
     * Prints under the name Ad rather than Ad2, with trackingEvents rendered by each element's own
     * toString.
     */
    override fun toString(): String =
        "Ad(adId=$adId, adSystem=$adSystem, adProgramDateTime=$adProgramDateTime, " +
            "creativeId=$creativeId, creativeSequence=$creativeSequence, duration=$duration, " +
            "durationInSeconds=$durationInSeconds, trackingEvents=$trackingEvents)"
}
