package com.ralromex.web.scaleup

import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.StateFlow
import unnamed.ScreenStateProvider

/** The payment outcomes that the screen shows (TvingWebActivity collects them while resumed). */
fun ScreenStateProvider.providePaymentState(): StateFlow<PaymentState?> = PaymentStateHolder.state
