/*
 * Items for a dialog list plus a flag saying whether more exist.
 */
package unnamed

data class PlayerDialogResponse(
    val items: ArrayList<Any?>,
    val hasMore: Boolean
)
