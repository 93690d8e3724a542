package unnamed

/**
 * Mutable holder read by ProductDetailsParam; both fields start as null.
 */
class ProductDetailsParamsBuilder(val kind: Int) {
    var offerToken: String? = null
    var productDetails: ProductDetails? = null
}
