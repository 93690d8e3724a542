/*
 * Draws a centered spinner over the page while the shared payment progress flag is true, and
 * nothing otherwise; showProcessInApp sets the flag and dismissProgress clears it.
 */
package com.ralromex.web.scaleup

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
import unnamed.ModalFlowManager

/** The modal host over the web page: the charging progress while a payment is processed. */
@Composable
fun ModalHost(modalFlowStack: ModalFlowManager, paddingValues: PaddingValues) {
    // collectAsState recomposes this whenever the flag changes, so the spinner comes and goes
    // without any state passed in.
    val charging by PaymentStateHolder.progress.collectAsState()
    if (charging) {
        // The padding keeps the spinner clear of the system bars.
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
