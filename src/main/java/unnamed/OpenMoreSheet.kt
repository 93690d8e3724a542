package unnamed

/**
 * Carries the card the sheet is opened for.
 */
data class OpenMoreSheet(
    val card: ScheduleCardRef
) : OpenLinkAction
