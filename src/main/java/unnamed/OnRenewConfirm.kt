/*
 * ExpiredDeleteEvent value holding one Media3 item, compared by that item.
 */
package unnamed

data class OnRenewConfirm(val item: Media3) : ExpiredDeleteEvent
