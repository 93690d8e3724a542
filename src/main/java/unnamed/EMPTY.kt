/*
 * Gives Rect's companion an EMPTY property that returns Rect.Zero.
 */
package unnamed

val androidx.compose.ui.geometry.Rect.Companion.EMPTY: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
