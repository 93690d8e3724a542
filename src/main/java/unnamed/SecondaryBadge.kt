/*
 * Draws the prerelease-only label drawable as a plain image, with "Only" as its content
 * description for accessibility.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.cj.cjhv.gs.tving.R

@Composable
internal fun SecondaryBadge() {
    Image(painter = painterResource(R.drawable.ic_label_only_prerelease_detail), contentDescription = "Only")
}
