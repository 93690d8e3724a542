package unnamed

import android.content.Context
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Play Billing's client and its params under the tree's names: the builders fill the served library's own builders.
typealias BillingClient = com.android.billingclient.api.BillingClient
typealias BillingClientImpl = com.android.billingclient.api.BillingClient
typealias BillingResult = com.android.billingclient.api.BillingResult
typealias ProductDetails = com.android.billingclient.api.ProductDetails
typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener

val BillingClient.ready: Boolean get() = isReady
fun BillingClient.checkReady(): Boolean = isReady

class PendingPurchasesParams {
    fun build(): com.android.billingclient.api.PendingPurchasesParams =
        com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
}

class BillingClientBuilder(private val context: Context) {
    var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    var pendingPurchasesParams: PendingPurchasesParams? = null
    var autoServiceReconnection = false

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        purchasesUpdatedListener?.let { builder.setListener(it) }
        pendingPurchasesParams?.let { builder.enablePendingPurchases(it.build()) }
        if (autoServiceReconnection) builder.enableAutoServiceReconnection()
        return builder.build()
    }
}

data class PurchasesResult(val billingResult: BillingResult, val purchaseList: List<Purchase>)

suspend fun BillingClient.runAsyncWithResult(params: QueryPurchasesParams?): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params!!) { result, purchases -> cont.resume(PurchasesResult(result, purchases)) }
    }

class QueryProductBuilder(val kind: Int) {
    var productId: String? = null
    var productType: String? = null

    fun build(): com.android.billingclient.api.QueryProductDetailsParams.Product =
        com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId!!).setProductType(productType!!).build()
}

class QueryProductDetailsParamsBuilder(val kind: Int) {
    private var products: List<com.android.billingclient.api.QueryProductDetailsParams.Product>? = null
    val productList get() = products

    fun setProductList(list: List<com.android.billingclient.api.QueryProductDetailsParams.Product>) {
        products = list.takeIf { it.isNotEmpty() }
    }
}

class QueryProductDetailsParams(builder: QueryProductDetailsParamsBuilder) {
    val params: com.android.billingclient.api.QueryProductDetailsParams =
        com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(builder.productList!!).build()
}

class DeferredListener(val kind: Int) : ProductDetailsResponseListener {
    var deferred: CompletableDeferred<ProductDetailsResult>? = null

    override fun onProductDetailsResponse(result: com.android.billingclient.api.BillingResult, details: QueryProductDetailsResult) {
        deferred?.complete(ProductDetailsResult(result, details.productDetailsList))
    }
}

fun BillingClient.queryProductDetailsAsync(params: QueryProductDetailsParams, listener: DeferredListener) =
    queryProductDetailsAsync(params.params, listener)

class ProductDetailsParamsBuilder(val kind: Int) {
    var offerToken: String? = null
    var productDetails: ProductDetails? = null
}

class ProductDetailsParam(builder: ProductDetailsParamsBuilder) {
    val params: BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(builder.productDetails!!)
        .apply { builder.offerToken?.let { setOfferToken(it) } }
        .build()
}

class OldPurchaseDetails {
    var purchaseToken: String? = null
    var replacementMode = 0
}

class SubscriptionUpdateParams(val kind: Int, val flags: Int) {
    var oldPurchaseToken: String? = null
    var replacementMode = 0
    var useDefaults = false
}

class BillingFlowParamsBuilder {
    var subscriptionUpdateParams: SubscriptionUpdateParams? = null
    var obfuscatedAccountId: String? = null
    var productDetailsParamsList: ArrayList<ProductDetailsParam>? = null

    fun build(): BillingFlowParams {
        val builder = BillingFlowParams.newBuilder()
        productDetailsParamsList?.let { list -> builder.setProductDetailsParamsList(list.map { it.params }) }
        obfuscatedAccountId?.let { builder.setObfuscatedAccountId(it) }
        subscriptionUpdateParams?.takeUnless { it.useDefaults }?.let {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it.oldPurchaseToken!!).setSubscriptionReplacementMode(it.replacementMode).build()
            )
        }
        return builder.build()
    }
}

class ConsumeParams {
    var purchaseToken: String? = null
}

fun BillingClient.consumeAsync(listener: ConsumeResponseListener, params: ConsumeParams) =
    consumeAsync(com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(params.purchaseToken!!).build(), listener)

/** The checks Play Billing's builders make: a broken argument throws as the library does. */
object BillingParamsCheck {
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
