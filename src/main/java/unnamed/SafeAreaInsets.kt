/*
 * Holds the current insets as a state flow, starting from a default WindowInsetsValues.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class SafeAreaInsets {
    val state = MutableStateFlow(WindowInsetsValues())
}
