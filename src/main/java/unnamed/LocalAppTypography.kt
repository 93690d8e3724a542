package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** The type scale's composition local under the name the Kotlin screens read. */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> get() = TypographyLocals.local
