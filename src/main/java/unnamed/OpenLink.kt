/*
 * One link URL value that serves as both an OpenLinkAction and a ScheduleEvent.
 */
package unnamed

data class OpenLink(val linkUrl: String) : OpenLinkAction, ScheduleEvent
