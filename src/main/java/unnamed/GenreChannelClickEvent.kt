/*
 * Genre event carrying the clicked channel's id; equality compares that id.
 */
package unnamed

data class GenreChannelClickEvent(val channelId: String) : GenreEvent
