package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Runs [content] in the app's dark theme: text and icons take the theme's primary text colour. */
@Composable
fun TvingTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides TvingTheme.colors.textPrimary, content = content)
}
