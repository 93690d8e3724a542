package unnamed

/**
 * One short-form episode card of an event list (LoadShortsContinuation maps each loaded item to
 * it): its id, title, thumbnail and video url. The compiled click lambdas read the same three
 * values a click reports as key/value/extra (ItemLambda kind 21) and id/title/extra
 * (DispatchTask2 kind 17, ClickShorts(code, programName, apiUrl)).
 */
data class EventDetails(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val imageUrl: String?,
    @JvmField val videoUrl: String?,
) {
    @JvmField val key: String? = id
    @JvmField val value: String? = title
    @JvmField val extra: String? = videoUrl
}
