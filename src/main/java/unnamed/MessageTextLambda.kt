/*
 * Wraps one message in a (Composer, Int) function that composes it as a single Text through
 * composeBody under a fixed key.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.Text

/** A message's text line. */
class MessageTextLambda(private val message: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(573605179, composer, changed) { Text(message) }
}
