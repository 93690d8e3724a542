/*
 * Gives compiled callers, which pass a composer and changed flags, two composables: a network
 * image drawn by Coil's AsyncImage inside a restart group, and the onboarding permission screen.
 * The screen is a black full-size column of title, optional-permission and notification texts,
 * with a notice pushed to the bottom and a confirm button whose only output is ConfirmClicked sent
 * to onEvent.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** Composables called in compiled form (changed flags and composer first). */
object CommonComposables {
    /** An image loaded from [url]; the placeholder and error painters show while it loads or when it fails. */
    @JvmStatic
    fun networkImage(url: String?, contentDescription: String?, modifier: Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter?,
            error: androidx.compose.ui.graphics.painter.Painter?, contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float,
            composer: Composer, changed: Int, defaults: Int) {
        // The group key and the changed flags go to restartGroup, which runs the image body inside
        // that group.
        restartGroup(-1101525183, composer, changed) {
            coil.compose.AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
                contentScale = contentScale)
        }
    }

    @JvmStatic
    fun onBoardingPermissionScreen(changed: Int, composer: Composer, modifier: Modifier?, onEvent: (Any?) -> Unit) {
        // A composable lambda compiles to a function that takes the composer and the changed
        // flags, so this cast lets a plain function run it directly; a null modifier falls back to
        // the empty Modifier.
        @Suppress("UNCHECKED_CAST")
        val content = (@Composable { OnBoardingPermissionScreen(modifier ?: Modifier, onEvent) }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}

@Composable
private fun OnBoardingPermissionScreen(modifier: Modifier, onEvent: (Any?) -> Unit) {
    Column(modifier.fillMaxSize().background(Color.Black).padding(20.dp)) {
        Text(stringResource(R.string.onboarding_permission_title), color = Color.White, fontSize = 22.sp)
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.onboarding_permission_optional), color = Color.Gray, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.onboarding_permission_notification), color = Color.White, fontSize = 16.sp)
        Text(stringResource(R.string.onboarding_permission_notification_desc), color = Color.Gray, fontSize = 14.sp)
        // The weighted spacer takes the column's leftover height, so the notice and the button sit
        // at the bottom whatever the screen height.
        Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.onboarding_permission_notice), color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.height(16.dp))
        // Confirm is the screen's only event: ConfirmClicked goes to onEvent, and what happens
        // next is up to the caller.
        Button(onClick = { onEvent(ConfirmClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.common_confirm))
        }
    }
}
