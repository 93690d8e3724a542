/*
 * A movie info event with a report reason and optional detail text.
 */
package unnamed

data class ReportClickEvent(val reason: String, val detail: String?) : MovieInfoEvent
