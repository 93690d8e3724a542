/*
 * Wraps a Play Billing client in an AndroidX ViewModel so the app can run subscription and
 * one-time purchase flows and report each outcome through listener interfaces. initBillingClient
 * (subscriptions) or initBillingClientForOneTime builds a new client, first closing any ready one,
 * and connects; once setup finishes it queries existing purchases of that product type and hands
 * them to the init listener. The launch methods look up product details by awaiting a
 * CompletableDeferred that the query callback completes, then build flow parameters and open the
 * purchase screen. Purchase results come back through the update listener set at init:
 * subscription purchases are turned into JSON and posted to a caller-supplied API, while one-time
 * purchases are forwarded unchanged. Every call shares the one billingClient, so until an init
 * call sets it, launches do nothing and consume and restore report RESULT_CODE_ERROR.
 */
package com.ralromex.inappbilling

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.ralromex.inappbilling.data.GoogleInAppOriginalJsonInfo
import com.ralromex.inappbilling.data.PurchaseRestoreResponse
import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse
import com.ralromex.inappbilling.data.ReceiptDataInfo
import com.ralromex.inappbilling.interfaces.ConsumeListener
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import com.ralromex.inappbilling.interfaces.OneTimePurchaseUpdateListener
import com.ralromex.inappbilling.interfaces.PurchaseRestoreCallBackListener
import com.ralromex.inappbilling.interfaces.PurchaseSubscriptionsCallBackListener
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.BillingClient
import unnamed.BillingClientBuilder
import unnamed.BillingClientImpl
import unnamed.BillingFlowParamsBuilder
import unnamed.BillingResult
import com.android.billingclient.api.BillingClientStateListener as BillingSetupListener
import unnamed.Builder
import unnamed.ConsumeParams
import unnamed.DeferredListener
import unnamed.BillingParamsCheck as EnumValidator
import unnamed.BillingParamsCheck as ErrorReporter
import unnamed.OldPurchaseDetails
import unnamed.PendingPurchasesParams
import unnamed.ProductDetails
import unnamed.ProductDetailsParam
import unnamed.ProductDetailsParamsBuilder
import unnamed.ProductDetailsResult
import unnamed.PurchasesUpdatedListener
import unnamed.QueryProductBuilder
import unnamed.QueryProductDetailsParams
import unnamed.QueryProductDetailsParamsBuilder
import unnamed.SubscriptionUpdateParams
import unnamed.runAsyncWithResult
import unnamed.checkReady
import unnamed.consumeAsync
import unnamed.queryProductDetailsAsync
import unnamed.ready

class GoogleInAppViewModel : BaseViewModel() {
    /**
     * Shared by every call below and replaced on each init call. While it is null, the launch
     * methods end early and consume and restore report failure.
     */
    var billingClient: BillingClient? = null
    /**
     * Set only by initBillingClientForOneTime. It is read by that client's update callback and by
     * the product-not-found path in launchOneTimeBillingFlow. A later subscription init does not
     * clear it.
     */
    private var oneTimePurchaseUpdateListener: OneTimePurchaseUpdateListener? = null

    companion object {
        /**
         * Normalized codes that getResultCode produces from a billing response code.
         */
        const val RESULT_CODE_SUCCESS: Int = 0
        const val RESULT_CODE_ERROR: Int = -1
        /**
         * Values for updateFlag in launchBillingFlow. Only UPGRADE and DOWNGRADE change the flow
         * parameters; NEW, null or any other value keeps the defaults.
         */
        const val UP_DATE_FLAG_NEW = "0"
        const val UP_DATE_FLAG_UPGRADE = "1"
        const val UP_DATE_FLAG_DOWNGRADE = "2"

        /** A consume result (as consumeOneTimePurchase's callback takes it) handed to [listener] on [viewModel]'s scope. */
        @JvmStatic
        fun handleConsumeResult(viewModel: GoogleInAppViewModel, listener: ConsumeListener, billingResult: BillingResult?, token: String?) {
            viewModel.viewModelScope.launch {
                // A null billingResult gives RESULT_CODE_ERROR with response code -1. This is the
                // same pair consumeOneTimePurchase sends when the client is not ready.
                listener.onConsumed(viewModel.getResultCode(billingResult), billingResult?.responseCode ?: -1, token)
            }
        }
    }

    /**
     * responseCode가 0이면 성공 자체를 0이 아니면 실패 값으로 통일 한다.
     * */
    private fun getResultCode(billingResult: BillingResult?): Int {
        // A null result makes responseCode null, which fails the == 0 test. So getResultCode(null)
        // is RESULT_CODE_ERROR, code 0 maps to RESULT_CODE_SUCCESS, and any other code, such as 7,
        // maps to RESULT_CODE_ERROR.
        val responseCode = billingResult?.responseCode

        return if (responseCode == 0)
            RESULT_CODE_SUCCESS
        else
            RESULT_CODE_ERROR
    }

    /**
     * 구글 스토어와 연결을 시도한다.
     */
    private fun startConnection(initBillingClientCallBackListener: InitBillingClientCallBackListener) {
        // Does nothing if billingClient is null. The init methods build the client before calling
        // this.
        billingClient?.startConnection(object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                viewModelScope.launch {
                    // Runs the subscription purchase query inside a coroutine on viewModelScope.
                    // The query runs even when setup failed.
                    val queryPurchasesBuilder = Builder()
                    queryPurchasesBuilder.productType = "subs"
                    val purchasesResult = billingClient?.runAsyncWithResult(queryPurchasesBuilder.build())
                    val list = purchasesResult?.purchaseList

                    // The codes come from the setup result, not the query, while the list comes
                    // from the query and may be null.
                    initBillingClientCallBackListener.onConnection(
                        getResultCode(billingResult),
                        billingResult.responseCode,
                        list
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only logs here. Reconnection relies on autoServiceReconnection, which the
                // builder enables.
                TvingLog.d("BillingClient disconnected (SUBS) - will reconnect on next request")
            }
        })
    }

    private fun startConnectionForOneTime(initBillingClientCallBackListener: InitBillingClientCallBackListener) {
        billingClient?.startConnection(object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup is reported at once with a null purchase list, and the purchase
                // query is skipped.
                if (billingResult.responseCode != 0) {
                    initBillingClientCallBackListener.onConnection(
                        getResultCode(billingResult),
                        billingResult.responseCode,
                        null
                    )
                    return
                }

                viewModelScope.launch {
                    val queryPurchasesBuilder = Builder()
                    queryPurchasesBuilder.productType = "inapp"
                    val purchasesResult = billingClient?.runAsyncWithResult(queryPurchasesBuilder.build())
                    val queryResult = purchasesResult?.billingResult
                    // Prefers the query's own result. If the query returned none, it falls back to
                    // the setup result, which is known to be 0 here and so reports success.
                    val resultCode =
                        if (queryResult != null) getResultCode(queryResult) else getResultCode(
                            billingResult
                        )
                    val responseCode = queryResult?.responseCode ?: billingResult.responseCode
                    initBillingClientCallBackListener.onConnection(resultCode, responseCode, purchasesResult?.purchaseList)
                }
            }

            override fun onBillingServiceDisconnected() {
                TvingLog.d("BillingClient disconnected (INAPP) - auto-reconnection handled by PBL")
            }
        })
    }

    /**
     * 빌링 연결을 종료한다.
     */
    fun endConnection() {
        val client = billingClient
        // Readiness is checked through the implementation's ready flag or checkReady(). An
        // unconnected client is left as is.
        if (client != null && ((client as BillingClientImpl).ready || client.checkReady())) {
            billingClient?.endConnection()
        }
    }

    /**
     * 리스너를 초기화 한다.
     */
    @JvmOverloads
    fun initBillingClient(
        context: Context,
        initBillingClientCallBackListener: InitBillingClientCallBackListener,
        purchaseSubscriptionsCallBackListener: PurchaseSubscriptionsCallBackListener? = null,
        api: (suspend (String) -> PurchaseSubscriptionsResponse)? = null,
    ) {
        val client = billingClient
        // Closes a connected previous client before the field is overwritten, so the old
        // connection is not left open.
        if (client != null && ((client as BillingClientImpl).ready || client.checkReady())) {
            billingClient?.endConnection()
        }

        val builder = BillingClientBuilder(context)
        // Receives every subscription purchase update for this client and reports it through the
        // subscriptions listener.
        builder.purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                viewModelScope.launch {
                    // This default empty response is what the listener gets when the API is
                    // absent, the billing result failed, or the API call threw.
                    var response = PurchaseSubscriptionsResponse()
                    val purchaseList = mutableListOf<GoogleInAppOriginalJsonInfo>()

                    if (purchases != null) {
                        // Each purchase's raw originalJson is parsed into
                        // GoogleInAppOriginalJsonInfo, so the list keeps the store's own field
                        // values.
                        for (purchase in purchases) {
                            val originalJsonInfo: GoogleInAppOriginalJsonInfo =
                                Gson().fromJson(
                                    purchase.originalJson,
                                    GoogleInAppOriginalJsonInfo::class.java
                                )
                            purchaseList.add(originalJsonInfo)
                        }
                    }

                    // The receipt is posted to the API only on response code 0 and only when an
                    // API function was given.
                    if (billingResult.responseCode == 0) {
                        api?.let { api ->
                            try {
                                val json = ReceiptDataInfo(purchaseList)
                                response = api.invoke(Gson().toJson(json))
                            } catch (e: Exception) {
                                // A failing API call is only logged. The listener below still
                                // fires with the default response.
                                TvingLog.e(e.message)
                            }
                        }
                    }

                    // The result code reflects the billing result, not the API call. A successful
                    // purchase whose API call threw still reports RESULT_CODE_SUCCESS.
                    purchaseSubscriptionsCallBackListener?.purchaseSubscriptions(
                        getResultCode(billingResult),
                        response
                    )
                }
            }
        // Pending-purchase support and automatic reconnection are set on every client built here,
        // as they are in the one-time init.
        builder.pendingPurchasesParams = PendingPurchasesParams()
        builder.autoServiceReconnection = true
        billingClient = builder.build()

        // Connects only after the new client is stored, because startConnection reads the field.
        startConnection(initBillingClientCallBackListener)
    }

    /**
     * 일회성 아이템(캐시 등)용 빌링 클라이언트를 초기화한다.
     */
    @JvmOverloads
    fun initBillingClientForOneTime(
        context: Context,
        initBillingClientCallBackListener: InitBillingClientCallBackListener,
        oneTimePurchaseUpdateListener: OneTimePurchaseUpdateListener? = null
    ) {
        // Stored before the client is built. The update callback reads this field at call time, so
        // it always uses the latest listener.
        this.oneTimePurchaseUpdateListener = oneTimePurchaseUpdateListener

        val client = billingClient
        if (client != null && ((client as BillingClientImpl).ready || client.checkReady())) {
            billingClient?.endConnection()
        }

        val builder = BillingClientBuilder(context)
        builder.purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                this.oneTimePurchaseUpdateListener?.onPurchaseUpdated(
                    getResultCode(billingResult), billingResult.responseCode, purchases
                )
            }
        builder.pendingPurchasesParams = PendingPurchasesParams()
        builder.autoServiceReconnection = true
        billingClient = builder.build()

        startConnectionForOneTime(initBillingClientCallBackListener)
    }

    /**
     * 구독 상품을 찾는다.
     */
    internal fun findSubscriptionProductDetails(
        productDetailsList: List<ProductDetails>?,
        productId: String,
    ): ProductDetails? {
        // Returns the first match by productId. Returns null when the list is null or has no
        // match.
        return productDetailsList?.find {
            it.productId == productId
        }
    }

    /**
     * 결제창를 실행한다.
     */
    fun launchBillingFlow(
        activity: Activity,
        tvingMasterToken: String,
        productId: String,
        oldPurchaseToken: String?,
        updateFlag: String?
    ) {
        viewModelScope.launch {
            // Builds a query for exactly one "subs" product. The list is set just above, so the
            // null check normally passes.
            val queryParamsBuilder = QueryProductDetailsParamsBuilder(0)
            val queryProductBuilder = QueryProductBuilder(4)
            queryProductBuilder.productId = productId
            queryProductBuilder.productType = "subs"
            queryParamsBuilder.setProductList(listOf(queryProductBuilder.build()))
            if (queryParamsBuilder.productList == null) {
                EnumValidator.report("Product list must be set to a non empty list.")
                return@launch
            }
            val queryProduct = QueryProductDetailsParams(queryParamsBuilder)

            // Bridges the callback API to the coroutine. The DeferredListener completes the
            // deferred with the query result, and await suspends until then. A null client leaves
            // productsResult null.
            val productsResult: ProductDetailsResult? = billingClient?.let { client ->
                // 리스너가 조회 결과로 deferred를 완료한다.
                val deferred = CompletableDeferred<ProductDetailsResult>()
                val listener = DeferredListener(13)
                listener.deferred = deferred
                client.queryProductDetailsAsync(queryProduct, listener)
                deferred.await()
            }
            // A missing product ends the launch silently, with no listener call.
            val productDetails = findSubscriptionProductDetails(
                productsResult?.productDetailsList,
                productId,
            ) ?: return@launch

            // Uses the first subscription offer's token. A product with no offers ends the launch
            // with no callback.
            val offerToken: String =
                productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return@launch

            val productDetailsParamsBuilder = ProductDetailsParamsBuilder(25)

            // An empty token is reported and stops the flow before any parameters are built.
            if (!TextUtils.isEmpty(offerToken)) {
                productDetailsParamsBuilder.offerToken = offerToken
            } else {
                EnumValidator.report("offerToken can not be empty")
                return@launch
            }

            productDetailsParamsBuilder.productDetails = productDetails
            // If the product also has a one-time offer token, that token overwrites the
            // subscription offer token chosen above.
            productDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                productDetailsParamsBuilder.offerToken = it
            }
            if (productDetailsParamsBuilder.productDetails == null) {
                ErrorReporter.fail("ProductDetails is required for constructing ProductDetailsParams.")
                return@launch
            }
            val productDetailsParamsList = listOf(ProductDetailsParam(productDetailsParamsBuilder))

            val flowParamsBuilder = BillingFlowParamsBuilder()
            // These default update parameters stay in place unless an upgrade or downgrade branch
            // below replaces them.
            val defaultUpdateParams = SubscriptionUpdateParams(2, 0)
            defaultUpdateParams.replacementMode = 0
            defaultUpdateParams.useDefaults = true
            flowParamsBuilder.subscriptionUpdateParams = defaultUpdateParams
            flowParamsBuilder.obfuscatedAccountId = tvingMasterToken
            flowParamsBuilder.productDetailsParamsList = ArrayList(productDetailsParamsList)

            // The subscription update is replaced only when an old token is present and the flag
            // is exactly "1" or "2". For example, a token with flag "0" keeps the defaults.
            if (!oldPurchaseToken.isNullOrEmpty()) {
                if (updateFlag == UP_DATE_FLAG_UPGRADE) {
                    val hasOldPurchase = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                    val noExternalTransactionId = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransactionId) {
                        EnumValidator.report("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        return@launch
                    }
                    if (!hasOldPurchase && noExternalTransactionId) {
                        EnumValidator.report("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                        return@launch
                    }

                    // The old token and the replacement mode are copied from OldPurchaseDetails
                    // into fresh update parameters. The upgrade branch uses mode 2.
                    val extraParams = OldPurchaseDetails()
                    extraParams.purchaseToken = oldPurchaseToken
                    extraParams.replacementMode = 2

                    val updateParams = SubscriptionUpdateParams(2, 0)
                    updateParams.oldPurchaseToken = extraParams.purchaseToken
                    updateParams.replacementMode = extraParams.replacementMode
                    flowParamsBuilder.subscriptionUpdateParams = updateParams

                } else if (updateFlag == UP_DATE_FLAG_DOWNGRADE) {
                    val hasOldPurchase = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                    val noExternalTransactionId = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransactionId) {
                        EnumValidator.report("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        return@launch
                    }
                    if (!hasOldPurchase && noExternalTransactionId) {
                        EnumValidator.report("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                        return@launch
                    }

                    // Same steps as the upgrade branch, except that this branch uses replacement
                    // mode 6.
                    val extraParams = OldPurchaseDetails()
                    extraParams.purchaseToken = oldPurchaseToken
                    extraParams.replacementMode = 6

                    val updateParams = SubscriptionUpdateParams(2, 0)
                    updateParams.oldPurchaseToken = extraParams.purchaseToken
                    updateParams.replacementMode = extraParams.replacementMode
                    flowParamsBuilder.subscriptionUpdateParams = updateParams
                }
            }

            // The return value is ignored. The purchase outcome arrives later through the
            // purchasesUpdatedListener set in initBillingClient.
            billingClient?.launchBillingFlow(activity, flowParamsBuilder.build())
        }
    }

    /**
     * 일회성 아이템(캐시 등)용 결제창을 실행한다.
     */
    fun launchOneTimeBillingFlow(activity: Activity, accountId: String, productId: String) {
        viewModelScope.launch {
            // A blank id, such as "  ", is logged and stops the launch without notifying any
            // listener.
            if (accountId.isBlank()) {
                TvingLog.e("launchOneTimeBillingFlow() / accountId is blank - 결제를 진행하지 않습니다.")
                return@launch
            }

            // Same product query as the subscription path, but for a single "inapp" product.
            val queryParamsBuilder = QueryProductDetailsParamsBuilder(0)
            val queryProductBuilder = QueryProductBuilder(4)
            queryProductBuilder.productId = productId
            queryProductBuilder.productType = "inapp"
            queryParamsBuilder.setProductList(listOf(queryProductBuilder.build()))
            if (queryParamsBuilder.productList == null) {
                EnumValidator.report("Product list must be set to a non empty list.")
                return@launch
            }
            val queryProduct = QueryProductDetailsParams(queryParamsBuilder)

            val productsResult: ProductDetailsResult? = billingClient?.let { client ->
                // 리스너가 조회 결과로 deferred를 완료한다.
                val deferred = CompletableDeferred<ProductDetailsResult>()
                val listener = DeferredListener(13)
                listener.deferred = deferred
                client.queryProductDetailsAsync(queryProduct, listener)
                deferred.await()
            }

            // null 체크를 한 번에 처리
            val productDetails = productsResult?.productDetailsList
                ?.find { it.productId == productId }

            // 상품 조회 실패 시 콜백 호출
            if (productDetails == null) {
                TvingLog.e("launchOneTimeBillingFlow() / productDetails empty - productId=$productId")
                // Unlike the subscription path, a missing product is reported to the one-time
                // listener: RESULT_CODE_ERROR, response code 4 and a null list. A null client also
                // ends up here.
                oneTimePurchaseUpdateListener?.onPurchaseUpdated(
                    RESULT_CODE_ERROR,
                    4,
                    null
                )
                return@launch
            }

            val productDetailsParamsBuilder = ProductDetailsParamsBuilder(25)
            productDetailsParamsBuilder.productDetails = productDetails
            // A product without a one-time offer token keeps the builder's default token.
            productDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                productDetailsParamsBuilder.offerToken = it
            }
            if (productDetailsParamsBuilder.productDetails == null) {
                ErrorReporter.fail("ProductDetails is required for constructing ProductDetailsParams.")
                return@launch
            }
            val productDetailsParamsList = listOf(ProductDetailsParam(productDetailsParamsBuilder))

            val flowParamsBuilder = BillingFlowParamsBuilder()
            // Reuses the same default subscription update parameters that the subscription flow
            // builds.
            val defaultUpdateParams = SubscriptionUpdateParams(2, 0)
            defaultUpdateParams.replacementMode = 0
            defaultUpdateParams.useDefaults = true
            flowParamsBuilder.subscriptionUpdateParams = defaultUpdateParams
            flowParamsBuilder.obfuscatedAccountId = accountId
            flowParamsBuilder.productDetailsParamsList = ArrayList(productDetailsParamsList)
            val flowParams = flowParamsBuilder.build()

            // The purchase result arrives through the one-time listener's onPurchaseUpdated.
            billingClient?.launchBillingFlow(activity, flowParams)
        }
    }

    /**
     * 소비 가능한 아이템(캐시 등)의 구매 토큰을 서버에 소비 처리 요청한다.
     */
    fun consumeOneTimePurchase(purchaseToken: String, callback: ConsumeListener) {
        val client = billingClient
        // Uses the same readiness test as endConnection. When the client is not ready, the
        // callback runs at once on the caller's thread with RESULT_CODE_ERROR, -1 and a null
        // token.
        if (client == null || !((client as BillingClientImpl).ready || client.checkReady())) {
            TvingLog.w("consumeOneTimePurchase: BillingClient not ready")
            callback.onConsumed(RESULT_CODE_ERROR, -1, null)
            return
        }
        val consumeParams = ConsumeParams()
        consumeParams.purchaseToken = purchaseToken
        // Posts the result to viewModelScope, the same path as handleConsumeResult. The token
        // passed on is the one the billing callback gives.
        client.consumeAsync({ billingResult, token ->
            viewModelScope.launch {
                callback.onConsumed(getResultCode(billingResult), billingResult.responseCode, token)
            }
        }, consumeParams)
    }

    public override fun onCleared() {
        // Releases the store connection when the ViewModel is discarded. A client that is not
        // ready is left untouched.
        endConnection()
    }

    /**
     * 구독 구매 복원 처리 한다.
     */
    fun requestRestore(
        purchaseRestoreCallBackListener: PurchaseRestoreCallBackListener,
        api: suspend (String) -> PurchaseRestoreResponse
    ) {
        viewModelScope.launch {
            // These defaults stay when the client is not ready. In that case result stays null,
            // the API is not called, and the listener gets RESULT_CODE_ERROR with an empty
            // response.
            var response = PurchaseRestoreResponse()
            var purchaseList = mutableListOf<GoogleInAppOriginalJsonInfo>()
            var result: BillingResult? = null

            val client = billingClient
            if (client != null && ((client as BillingClientImpl).ready || client.checkReady())) {
                val queryPurchasesBuilder = Builder()
                queryPurchasesBuilder.productType = "subs"
                val purchasesResult = billingClient?.runAsyncWithResult(queryPurchasesBuilder.build())
                val purchases = mutableListOf<GoogleInAppOriginalJsonInfo>()

                purchasesResult?.purchaseList?.let { list ->
                    for (purchase in list) {
                        // Only purchases in the PURCHASED state are restored. Pending ones are
                        // skipped.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val originalJsonInfo: GoogleInAppOriginalJsonInfo =
                                Gson().fromJson(
                                    purchase.originalJson,
                                    GoogleInAppOriginalJsonInfo::class.java
                                )
                            purchases.add(originalJsonInfo)
                        }
                    }
                }

                result = purchasesResult?.billingResult
                purchaseList = purchases
            }

            result?.let {
                // The API is called only when the query succeeded. It is called even with an empty
                // list, for example when the user has no active subscription.
                if (it.responseCode == 0) {
                    try {
                        val json = ReceiptDataInfo(purchaseList)
                        response = api.invoke(Gson().toJson(json))
                    } catch (e: Exception) {
                        TvingLog.e(e.message)
                    }
                }
            }

            // The code comes from the purchase query, not the API. An API exception still reports
            // success with the default response.
            purchaseRestoreCallBackListener.purchaseRestore(getResultCode(result), response)
        }
    }
}
