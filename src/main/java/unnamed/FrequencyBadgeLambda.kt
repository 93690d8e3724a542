/*
 * Draws a frequency entry's first count as text, inside a composable group keyed by a fixed
 * number.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.material3.Text

/** The frequency entry's badge: its first count. */
class FrequencyBadgeLambda(private val item: FrequencyItem, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(1295884832, composer, changed) { Text(item.data.firstStat.toString()) }
}
