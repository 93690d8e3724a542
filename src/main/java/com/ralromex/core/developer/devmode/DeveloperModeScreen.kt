/*
 * Developer menu screen with no state: two rows, each starting one tester activity through its
 * start(context) helper with the composition's context.
 */
package com.ralromex.core.developer.devmode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ralromex.core.developer.brazepush.presentation.BrazePushTesterActivity
import com.ralromex.core.developer.deeplink.DeeplinkTesterActivity

/** Developer mode: the menu of the developer tools, each opening its own screen. */
@Composable
fun DeveloperModeScreen() {
    val context = LocalContext.current
    val text = TextStyle(color = Color.White)
    // systemBarsPadding keeps the black content clear of the status and navigation bars, before
    // the 16 dp inner padding.
    Column(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(16.dp)) {
        BasicText("Developer Mode", style = text)
        Spacer(Modifier.height(12.dp))
        // clickable sits after background and before padding, so the whole gray, padded row takes
        // the tap.
        BasicText(
            "Deeplink Tester",
            style = text,
            modifier = Modifier.fillMaxWidth().background(Color.DarkGray)
                .clickable { DeeplinkTesterActivity.start(context) }.padding(12.dp),
        )
        Spacer(Modifier.height(8.dp))
        // This row uses the same layout as the deeplink row and opens the Braze push tester.
        BasicText(
            "Braze Push Tester",
            style = text,
            modifier = Modifier.fillMaxWidth().background(Color.DarkGray)
                .clickable { BrazePushTesterActivity.start(context) }.padding(12.dp),
        )
    }
}
