package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Puts [value] under [key] on this node's semantics. */
fun <T> SemanticsReceiver.put(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
