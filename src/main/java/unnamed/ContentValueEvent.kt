/*
 * Event carrying a content code, a Long value and an enabled flag.
 */
package unnamed

data class ContentValueEvent(val contentCode: String, val value: Long, val enabled: Boolean) : ContentEvent
