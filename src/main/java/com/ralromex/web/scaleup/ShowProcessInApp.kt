package com.ralromex.web.scaleup

import android.app.Activity
import androidx.compose.runtime.getValue
import com.ralromex.logger.TvingLog
import unnamed.WebNavigator

/**
 * Starts the in-app process of [paymentType]: the charging progress shows and the request waits
 * for its outcome (reported through [PaymentStateHolder.report]).
 */
fun WebNavigator.showProcessInApp(
    activity: Activity,
    paymentType: String,
    launchMainImmediate: Boolean,
    impUid: String?,
) {
    TvingLog.d("showProcessInApp: paymentType=$paymentType, impUid=$impUid")
    PaymentStateHolder.pending.value = PaymentRequest(paymentType, impUid, launchMainImmediate)
    PaymentStateHolder.progress.value = true
}
