/*
 * Wraps billing query params built from a builder's product list. Construction throws when that
 * list is null, and the builder stores null for an empty list.
 */
package unnamed

class QueryProductDetailsParams(builder: QueryProductDetailsParamsBuilder) {
    val params: com.android.billingclient.api.QueryProductDetailsParams =
        com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(builder.productList!!).build()
}
