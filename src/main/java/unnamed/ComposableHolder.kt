package unnamed

import androidx.compose.runtime.Composer

/** Gives the composable content that a host draws (DispatchingFunction2 kind 9). */
interface ComposableHolder {
    fun content(): Function2<Composer, Int, Unit>
}
