/*
 * Developer screen that reads Braze's shared instance for this context and lets the tester force a
 * data flush. The shown token is kept in remembered state, read once on first composition and
 * again after each Send now tap.
 */
package com.ralromex.core.developer.brazepush.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.braze.Braze

/** Developer tool: shows this device's Braze id and push token, and sends pending Braze data now. */
@Composable
fun BrazePushTesterScreen() {
    // getInstance returns the same shared Braze instance on every recomposition.
    val braze = Braze.getInstance(LocalContext.current)
    // A null token is stored as empty and shown as "(none)".
    var token by remember { mutableStateOf(braze.registeredPushToken.orEmpty()) }
    var flushed by remember { mutableStateOf(false) }
    val text = TextStyle(color = Color.White)
    Column(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(16.dp)) {
        BasicText("Braze Push Tester", style = text)
        Spacer(Modifier.height(12.dp))
        BasicText("Device ID: ${braze.deviceId}", style = text)
        BasicText("Push token: ${token.ifEmpty { "(none)" }}", style = text)
        Spacer(Modifier.height(12.dp))
        BasicText(
            "Send now",
            style = text,
            modifier = Modifier.background(Color.Red).clickable {
                // The flush is only requested. The token is re-read right after, and flushed just
                // records the tap, staying true while the screen stays composed.
                braze.requestImmediateDataFlush()
                token = braze.registeredPushToken.orEmpty()
                flushed = true
            }.padding(horizontal = 24.dp, vertical = 12.dp),
        )
        if (flushed) BasicText("Sent", style = text, modifier = Modifier.padding(top = 12.dp))
    }
}
