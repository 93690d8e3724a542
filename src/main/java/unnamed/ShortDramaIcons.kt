/*
 * Draws the short-drama expansion icon inside a restart group, so it can recompose on its own.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The short-drama mark shown before its label: the expansion icon. */
object ShortDramaIcons {
    @JvmStatic
    fun DrawShortDramaIcon(modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000044, composer, changed) {
            // The icon is decorative, with no content description; a null modifier falls back to
            // the empty Modifier.
            Icon(painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_short_drama_expansion), contentDescription = null, modifier = modifier ?: Modifier)
        }
    }
}
