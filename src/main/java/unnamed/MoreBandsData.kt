/*
 * Bundles moreBands, both board models and the current order type into one value.
 */
package unnamed

data class MoreBandsData(
    val moreBands: MoreBands,
    val multiBoard: MultiModel,
    val singleBoard: SingleItem,
    val currentOrderType: OrderType,
)
