package unnamed

/** Compose's screen density under the name the code gives it. */
typealias Density = androidx.compose.ui.unit.Density
