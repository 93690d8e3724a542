package unnamed

/*
 * The short-drama view model's collaborators and tasks (ShortDramaViewModel): its analytics
 * mapper, the default service type, the player state combiner and the jobs it launches by kind.
 */

/** Turns the short-drama event content into event parameters and hands events to [tracker]. */
class AnalyticsEventMapper(val tracker: AnalyticsEventCollector) {
    fun toEventParams(content: ShortDramaEventContent): Map<String, Any?> = mapOf(
        "screen" to content.screen.name,
        "service_type" to content.serviceType,
        "position" to content.position,
        "program_code" to content.programCode,
        "code" to content.code,
        "program_name" to content.programName,
        "default_yn" to content.defaultYn,
        "ab_test_group" to content.abTestGroup,
        "band_model" to content.bandModel,
        "home_type" to content.homeType,
    )
}
