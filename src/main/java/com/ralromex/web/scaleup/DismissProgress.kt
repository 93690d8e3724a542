/*
 * Clearing the shared progress flag makes ModalHost stop drawing its spinner.
 */
package com.ralromex.web.scaleup

import androidx.compose.runtime.getValue
import unnamed.WebNavigator

/** Hides the charging progress. */
fun WebNavigator.dismissProgress() {
    PaymentStateHolder.progress.value = false
}
