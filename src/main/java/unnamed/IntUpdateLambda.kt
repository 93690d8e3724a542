@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.MutableIntState

/** Writes a measured int into its state. */
class IntUpdateLambda(private val kind: Int, private val state: MutableIntState) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.intValue = value as Int
    }
}
