/*
 * Shows a Compose screen inside the classic View hierarchy: a full-size black box with the audio
 * mode string centred in white text. AbstractComposeView composes Content, so this view can sit in
 * XML layouts or be built in code.
 */
package com.ralromex.player.kbo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/**
 * JvmOverloads generates the Context, AttributeSet and style constructors that layout inflation
 * needs.
 */
class AudioModePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.audio_mode_text),
                color = Color.White
            )
        }
    }
}
