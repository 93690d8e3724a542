/*
 * Supplies the app's colour set and type scale to composable content as composition locals,
 * falling back to the dark colours and default type scale. Java callers use the static entry
 * points, which pass the composer and change flags by hand and all go through theme. Kotlin
 * callers use invoke, which always provides the defaults. Each startProviders call must be matched
 * by endProviders after content runs.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi

/** The theme: provides the colour set and type scale to its content. */
object AppTheme {
    /**
     * The same locals that ColorLocals and TypographyLocals own, exposed as static fields for
     * Java.
     */
    @JvmField val localColors = ColorLocals.local
    @JvmField val localTypography = TypographyLocals.local
    @JvmField val LOCAL_TYPOGRAPHY = TypographyLocals.local

    /**
     * provide and Content both forward unchanged to theme.
     */
    @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun Content(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        theme(colors, typography, shapes, content, composer, changed)

    @OptIn(InternalComposeApi::class)
    @JvmStatic fun colors(composer: Composer): ThemeColors = composer.consume(ColorLocals.local)
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun typography(composer: Composer): AppTypography = composer.consume(TypographyLocals.local)

    /**
     * The shapes argument is accepted but never read.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // A null colours or type scale falls back to ThemeColors.DARK or AppTypography.DEFAULT.
        composer.startProviders(arrayOf(ColorLocals.local provides (colors ?: ThemeColors.DARK), TypographyLocals.local provides (typography ?: AppTypography.DEFAULT)))
        // Passes the change bits from position 9 up, masked to 14; for example changed = 1024
        // gives 1024 shr 9 = 2, and 2 and 14 = 2.
        content.invoke(composer, (changed shr 9) and 14)
        composer.endProviders()
    }

    /**
     * Ignores any caller choice and always provides the dark colours and default type scale.
     */
    @Composable operator fun invoke(content: @Composable () -> Unit) =
        CompositionLocalProvider(ColorLocals.local provides ThemeColors.DARK, TypographyLocals.local provides AppTypography.DEFAULT, content = content)
}
