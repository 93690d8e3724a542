/*
 * Dialog event with product name, id, current and next price, and next purchase date.
 */
package unnamed

data class SuccessDialogShow(
    val productName :String,
    val productId :String,
    val presentPrice :Int,
    val nextPrice :Int,
    val nextPurchaseDate :String
): DialogEvent()
