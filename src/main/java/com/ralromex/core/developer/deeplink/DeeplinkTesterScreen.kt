/*
 * Developer screen that holds a typed link and the last result as saveable state. Open builds an
 * ACTION_VIEW intent from the trimmed text and starts it. Success clears the result; a missing
 * handler fills it with a message, which shows below the button.
 */
package com.ralromex.core.developer.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Developer tool: type a deep link and open it as the system would. */
@Composable
fun DeeplinkTesterScreen() {
    val context = LocalContext.current
    // rememberSaveable keeps the typed link and the message across rotation.
    var link by rememberSaveable { mutableStateOf("") }
    var result by rememberSaveable { mutableStateOf("") }
    val text = TextStyle(color = Color.White)
    Column(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(16.dp)) {
        BasicText("Deeplink Tester", style = text)
        Spacer(Modifier.height(12.dp))
        BasicTextField(
            value = link,
            onValueChange = { link = it },
            textStyle = text,
            cursorBrush = SolidColor(Color.White),
            modifier = Modifier.fillMaxWidth().background(Color.DarkGray).padding(12.dp),
        )
        Spacer(Modifier.height(12.dp))
        BasicText(
            "Open",
            style = text,
            modifier = Modifier.background(Color.Red).clickable {
                // result takes the value of the try: empty on success, or the message when
                // ActivityNotFoundException is thrown. The message quotes the link untrimmed.
                result = try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())))
                    ""
                } catch (e: ActivityNotFoundException) {
                    "No screen handles $link"
                }
            }.padding(horizontal = 24.dp, vertical = 12.dp),
        )
        // An empty result hides this line, so a successful open shows nothing here.
        if (result.isNotEmpty()) BasicText(result, style = text, modifier = Modifier.padding(top = 12.dp))
    }
}
