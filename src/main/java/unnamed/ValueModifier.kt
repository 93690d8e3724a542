package unnamed

import androidx.compose.ui.unit.Density

/** A node that gives its layout a value: it returns the value to keep, from the one it gets. */
interface ValueModifier {
    fun modify(density: Density, obj: Any?): Any?
}
