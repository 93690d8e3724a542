package com.ralromex.web.scaleup

import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableStateFlow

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
