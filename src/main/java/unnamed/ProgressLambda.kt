/*
 * Reads the animation progress from a Compose state as a Float on each call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.State

/** The like animation's progress. */
class ProgressLambda(private val progress: State<*>, private val kind: Int) : () -> Float {
    /**
     * A null or non-number value fails here.
     */
    override fun invoke(): Float = (progress.value as Number).toFloat()
}
