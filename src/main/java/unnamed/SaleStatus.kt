package unnamed

/** Whether a content can be bought: on sale, or not for sale. */
sealed interface SaleStatus {
    data object Available : SaleStatus
    data object NotForSale : SaleStatus
}
