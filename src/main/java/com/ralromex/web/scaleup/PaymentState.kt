package com.ralromex.web.scaleup

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import net.cj.cjhv.gs.tving.R
import unnamed.ActivityDialogs
import unnamed.WebNavigator

/** The outcome of an in-app payment: [paid] only when the billing answer said so. */
data class PaymentState(
    val paymentType: String,
    val paid: Boolean,
    val message: String?,
)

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
