/*
 * OpenLinkAction value holding one ScheduleCardRef, with equality taken from it.
 */
package unnamed

internal data class OpenMoreSheet(
    val card: ScheduleCardRef
) : OpenLinkAction
