/*
 * Shows a card's count as plain decimal text through composeBody, under a fixed key and the
 * composer's changed flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.Text

/** A card's count. */
class CounterLambda(private val count: Int, private val kind: Int, private val compact: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-993420851, composer, changed) { Text(count.toString()) }
}
