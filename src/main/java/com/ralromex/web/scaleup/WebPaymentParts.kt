package com.ralromex.web.scaleup

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cj.cjhv.gs.tving.R
import unnamed.ActivityDialogs
import unnamed.ModalFlowManager
import unnamed.ScreenStateProvider
import unnamed.WebNavigator

/*
 * The web screen's payment parts as TvingWebActivity uses them: the in-app payment that the page
 * asks for (WebViewModel2.paymentType) shows the charging progress and is held as pending; the
 * payment's outcome arrives as a PaymentState (null until one is reported, so nothing counts as
 * paid by default) and is shown as the result dialog.
 */

/** An in-app payment the page asked for: its [paymentType] and the payment's import UID. */
data class PaymentRequest(val paymentType: String, val impUid: String?, val launchMainImmediate: Boolean)

/** The outcome of an in-app payment: [paid] only when the billing answer said so. */
data class PaymentState(
    val paymentType: String,
    val paid: Boolean,
    val message: String?,
)

/** The payment state of the running process: the charging progress, the pending request and the last outcome. */
object PaymentStateHolder {
    /** Whether the charging progress shows (ModalHost). */
    @JvmField
    val progress = MutableStateFlow(false)

    /** The payment the page asked for and that has no outcome yet. */
    @JvmField
    val pending = MutableStateFlow<PaymentRequest?>(null)

    /** The last outcome reported; null when none (unpaid). */
    @JvmField
    val state = MutableStateFlow<PaymentState?>(null)

    /** Reports the outcome of the pending payment; it is no longer pending. */
    @JvmStatic
    fun report(result: PaymentState) {
        pending.value = null
        state.value = result
    }
}

/** The payment outcomes that the screen shows (TvingWebActivity collects them while resumed). */
fun ScreenStateProvider.providePaymentState(): StateFlow<PaymentState?> = PaymentStateHolder.state

/** Hides the charging progress. */
fun WebNavigator.dismissProgress() {
    PaymentStateHolder.progress.value = false
}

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

/**
 * Shows the outcome of a payment: a dialog with its message; a paid outcome then returns to the
 * main screen, right away when [launchMainImmediate], else when the dialog closes.
 */
fun WebNavigator.showPaymentResult(
    activity: Activity,
    paymentState: PaymentState,
    launchMainImmediate: Boolean,
) {
    val host = activity as AppCompatActivity
    val toMain = {
        if (paymentState.paid) {
            ActivityDialogs.launch(this, host, null, null, 10)
            host.finish()
        }
        Unit
    }
    if (paymentState.paid && launchMainImmediate) {
        toMain()
        return
    }
    showDialog(host, host.getString(R.string.purchase), paymentState.message.orEmpty(), host.getString(android.R.string.ok), toMain)
}

/** The modal host over the web page: the charging progress while a payment is processed. */
@Composable
fun ModalHost(modalFlowStack: ModalFlowManager, paddingValues: PaddingValues) {
    val charging by PaymentStateHolder.progress.collectAsState()
    if (charging) {
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
