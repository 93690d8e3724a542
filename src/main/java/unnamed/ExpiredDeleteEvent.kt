/*
 * Event type whose OnItemClick case carries the clicked MediaBase item.
 */
package unnamed

interface ExpiredDeleteEvent {
    data class OnItemClick(val item: MediaBase) : ExpiredDeleteEvent
}
