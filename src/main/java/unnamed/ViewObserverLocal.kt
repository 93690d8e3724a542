package unnamed

import androidx.compose.runtime.getValue

/** The [ViewObserver] of the nearest ContentContainer; null outside one. */
object ViewObserverLocal {
    @JvmField
    val local = androidx.compose.runtime.staticCompositionLocalOf<ViewObserver?> { null }
}
