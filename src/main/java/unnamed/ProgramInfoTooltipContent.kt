/*
 * Composes one Text with the localized tooltip string, in the primary text colour.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The program info card's tooltip text. */
@Composable
fun ProgramInfoTooltipContent() {
    Text(text = stringResource(R.string.vodplayer_program_info_tooltip), color = LocalAppColors.current.primaryText, fontSize = 12.sp)
}
