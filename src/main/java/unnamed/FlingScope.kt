// The scope a fling scrolls in is Compose's ScrollScope.
package unnamed

typealias FlingScope = androidx.compose.foundation.gestures.ScrollScope
