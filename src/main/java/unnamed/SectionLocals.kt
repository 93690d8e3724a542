package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SectionLocals {
    /** None provided: every section counts as the first. */
    @JvmField val LOCAL: ProvidableCompositionLocal<SectionIndexer> = staticCompositionLocalOf { SectionIndexer { 0 } }
}
