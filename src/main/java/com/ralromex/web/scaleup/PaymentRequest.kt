package com.ralromex.web.scaleup

import androidx.compose.runtime.getValue

/*
 * The web screen's payment parts as TvingWebActivity uses them: the in-app payment that the page
 * asks for (WebViewModel2.paymentType) shows the charging progress and is held as pending; the
 * payment's outcome arrives as a PaymentState (null until one is reported, so nothing counts as
 * paid by default) and is shown as the result dialog.
 */

/** An in-app payment the page asked for: its [paymentType] and the payment's import UID. */
data class PaymentRequest(val paymentType: String, val impUid: String?, val launchMainImmediate: Boolean)
