/*
 * Connects Google Play Billing requests to JavaScript callbacks in a WebView. Each public method
 * first opens a billing connection through GoogleInAppViewModel.initBillingClient and does its
 * work inside onConnection: it launches a purchase, reads the owned purchases, or asks for a
 * restore. Each result is turned into JSON with Gson and handed to webview.jsInterfaceCallback
 * under the caller's callback name. Each result handler calls endConnection on both the success
 * and the failure path. If serialization fails, the error is logged and passed to sentryLog, and
 * the WebView gets no callback.
 */
package com.ralromex.inappbilling

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.ralromex.inappbilling.data.CallbackPurchaseInfoResponse
import com.ralromex.inappbilling.data.GoogleInAppOriginalJsonInfo
import com.ralromex.inappbilling.data.PurchaseRestoreResponse
import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse
import com.ralromex.inappbilling.extensions.jsInterfaceCallback
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import com.ralromex.inappbilling.interfaces.PurchaseRestoreCallBackListener
import com.ralromex.inappbilling.interfaces.PurchaseSubscriptionsCallBackListener
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

/**
 * Holds no state, so one instance can serve any number of requests; all connection state stays in
 * the GoogleInAppViewModel passed to each call.
 */
internal class InAppBilling {

    // 구독 결제 요청
    fun requestPurchase(
        activity: Activity,
        googleInAppViewModel: GoogleInAppViewModel,
        webview: WebView,
        tvingMasterToken: String,
        id: String,
        token: String?,
        updateFlag: String?,
        callback: String,
        api: (suspend (queries: String) -> PurchaseSubscriptionsResponse)? = null,
        sentryLog: (Throwable) -> Unit
    ) {

        // The purchase runs in two steps. The flow is launched once the connection comes up, and
        // its outcome arrives later through the separate PurchaseSubscriptionsCallBackListener.
        // The api argument defaults to null and is passed to the view model unchanged.
        googleInAppViewModel.initBillingClient(
            activity,
            object : InitBillingClientCallBackListener {
                override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
                    // resultCode, responseCode and purchaseList are ignored here, so the flow is
                    // launched whatever these values are.
                    googleInAppViewModel.launchBillingFlow(activity, tvingMasterToken, id, token, updateFlag)
                }
            },
            object : PurchaseSubscriptionsCallBackListener {
                override fun purchaseSubscriptions(resultCode: Int, response: PurchaseSubscriptionsResponse) {
                    // Only the JSON conversion is guarded. An exception thrown inside
                    // jsInterfaceCallback would not be caught by this runCatching.
                    runCatching {
                        Gson().toJson(response)
                    }.onSuccess { callbackResponse ->
                        TvingLog.d("requestPurchase() / callbackResponse=$callbackResponse")
                        webview.jsInterfaceCallback(callback, resultCode, callbackResponse)
                        // The connection is closed only after the result has been passed to
                        // JavaScript.
                        googleInAppViewModel.endConnection()

                    }.onFailure { exception ->
                        TvingLog.e("requestPurchase() / exception=${exception.getStringPrintStackTrace()}")
                        // On this path the WebView's callback is never called, so the page gets no
                        // reply for this request.
                        sentryLog(exception)
                        googleInAppViewModel.endConnection()
                    }
                }
            },
            api
        )
    }

    // 구독 정보 조회
    fun requestPurchaseInfo(
        context: Context,
        googleInAppViewModel: GoogleInAppViewModel,
        webview: WebView,
        callback: String,
        sentryLog: (Throwable) -> Unit
    ) {

        googleInAppViewModel.initBillingClient(
            context,
            object : InitBillingClientCallBackListener {
                override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
                    // If purchaseList is null, the list stays empty and the page receives a
                    // CallbackPurchaseInfoResponse whose list is empty.
                    runCatching {
                        val list = arrayListOf<GoogleInAppOriginalJsonInfo>()
                        if (purchaseList != null) {
                            for (purchase in purchaseList) {
                                // Each purchase's originalJson is parsed into
                                // GoogleInAppOriginalJsonInfo. One malformed entry fails the whole
                                // block, so the page gets no partial list, only the failure path.
                                list.add(
                                    Gson().fromJson(
                                        purchase.originalJson,
                                        GoogleInAppOriginalJsonInfo::class.java
                                    )
                                )
                            }
                        }
                        Gson().toJson(CallbackPurchaseInfoResponse(list))
                    }.onSuccess { response ->
                        TvingLog.d("requestPurchaseInfo() / response=$response")
                        // Unlike the purchase and restore paths, this callback passes only the
                        // JSON and no resultCode.
                        webview.jsInterfaceCallback(callback, response)
                        googleInAppViewModel.endConnection()

                    }.onFailure { exception ->
                        TvingLog.e("requestPurchaseInfo() / exception=${exception.getStringPrintStackTrace()}")
                        sentryLog(exception)
                        googleInAppViewModel.endConnection()
                    }
                }
            }
        )
    }

    // 구독 복원 조회
    fun requestRestore(
        context: Context,
        googleInAppViewModel: GoogleInAppViewModel,
        webview: WebView,
        callback: String,
        api: suspend (queries: String) -> PurchaseRestoreResponse,
        sentryLog: (Throwable) -> Unit
    ) {

        googleInAppViewModel.initBillingClient(
            context,
            object : InitBillingClientCallBackListener {
                override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
                    // The restore starts only after the connection is up. Its result comes back
                    // through PurchaseRestoreCallBackListener along with the api function given to
                    // this method.
                    googleInAppViewModel.requestRestore(
                        object : PurchaseRestoreCallBackListener {
                            override fun purchaseRestore(resultCode: Int, response: PurchaseRestoreResponse) {
                                runCatching {
                                    Gson().toJson(response)
                                }.onSuccess { callbackResponse ->
                                    TvingLog.d("requestRestore() / callbackResponse=$callbackResponse")
                                    // The restore's resultCode is passed to the page together with
                                    // the serialized PurchaseRestoreResponse.
                                    webview.jsInterfaceCallback(callback, resultCode, callbackResponse)
                                    googleInAppViewModel.endConnection()

                                }.onFailure { exception ->
                                    TvingLog.e("requestRestore() / exception=${exception.getStringPrintStackTrace()}")
                                    // As in the other two flows, a serialization error goes to
                                    // sentryLog, and the connection is still closed on the next
                                    // line.
                                    sentryLog(exception)
                                    googleInAppViewModel.endConnection()
                                }
                            }
                        },
                        api
                    )
                }
            }
        )
    }
}
