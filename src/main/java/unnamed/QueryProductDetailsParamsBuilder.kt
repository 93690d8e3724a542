/*
 * Holds the product list that QueryProductDetailsParams reads. Setting an empty list stores null,
 * so building those params from it then throws.
 */
package unnamed

class QueryProductDetailsParamsBuilder(val kind: Int) {
    private var products: List<com.android.billingclient.api.QueryProductDetailsParams.Product>? = null
    val productList get() = products

    fun setProductList(list: List<com.android.billingclient.api.QueryProductDetailsParams.Product>) {
        products = list.takeIf { it.isNotEmpty() }
    }
}
