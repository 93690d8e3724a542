/*
 * An expired-delete event holding one media item, compared by value.
 */
package unnamed

data class OnItemLongClick(val item: MediaBase) : ExpiredDeleteEvent
