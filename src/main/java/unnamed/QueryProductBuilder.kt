/*
 * Collects a product id and type and builds one billing-library product entry from them. Both are
 * nullable, and build throws a NullPointerException when either is still null.
 */
package unnamed

class QueryProductBuilder(val kind: Int) {
    var productId: String? = null
    var productType: String? = null

    fun build(): com.android.billingclient.api.QueryProductDetailsParams.Product =
        com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId!!).setProductType(productType!!).build()
}
