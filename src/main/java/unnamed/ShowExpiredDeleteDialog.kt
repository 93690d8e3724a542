/*
 * Action holding one Media3 item; data-class equality compares that item.
 */
package unnamed

data class ShowExpiredDeleteDialog(val item: Media3) : Action
