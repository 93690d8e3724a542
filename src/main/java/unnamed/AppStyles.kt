package unnamed

import androidx.compose.runtime.Composable

/** The theme as the newer screens reach it: its type scale local and the theme composable. */
object AppStyles {
    @JvmField val typography = TypographyLocals.local

    @Composable fun Theme(content: @Composable () -> Unit) = AppTheme(content)
}
