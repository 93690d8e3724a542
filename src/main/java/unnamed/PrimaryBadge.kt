/*
 * Shows one fixed drawable as a badge, with a content description for screen readers.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.cj.cjhv.gs.tving.R

@Composable
internal fun PrimaryBadge() {
    Image(painter = painterResource(R.drawable.ic_label_original_prerelease_detail), contentDescription = "Original")
}
