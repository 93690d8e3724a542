package com.ralromex.account.my.setting

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ScreenOrientation
import unnamed.ScreenStateProvider
import unnamed.ThemeProvider

/** The settings screen's app theme: the app's dark theme around [content]. */
@Composable
internal fun TvingTheme(themeProvider: ThemeProvider, screenStateProvider: ScreenStateProvider, content: @Composable () -> Unit) {
    theme.TvingTheme(content)
}

/** The account screens' theme: their content in the app theme around them. */
@Composable
internal fun TvingAccountTheme(content: @Composable () -> Unit) {
    content()
}

/**
 * Keeps the screen's orientation as the app wants it once the screen is shown: phones in portrait,
 * large screens free (as ActivityUtils.getOrientationMode does for the web screen).
 */
@Composable
internal fun AppEventObserver(
    context: Context,
    screenTypeProvider: () -> Boolean,
    screenOrientationProvider: () -> ScreenOrientation,
    onScreenOrientationRequest: (Int) -> Unit,
) {
    LaunchedEffect(context) {
        // The orientation now is asked for only when it differs from the one wanted.
        val wanted = if (screenTypeProvider()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (wanted == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || screenOrientationProvider() != ScreenOrientation.PORTRAIT) {
            onScreenOrientationRequest(wanted)
        }
    }
}
