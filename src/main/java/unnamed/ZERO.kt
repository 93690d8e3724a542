/*
 * Adds ZERO to Rect's companion; it returns Compose's Rect.Zero.
 */
package unnamed

val androidx.compose.ui.geometry.Rect.Companion.ZERO: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
