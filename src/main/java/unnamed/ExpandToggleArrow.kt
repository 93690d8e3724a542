package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.cj.cjhv.gs.tving.R

/** The content of UiHelpers.expandToggle's constraint layout: the arrow that shows whether the part is open. */
@Composable
fun ConstraintLayoutScope.ExpandToggleArrow(expanded: Boolean) {
    Image(
        painterResource(if (expanded) R.drawable.ic_arrow_up_bold else R.drawable.ic_arrow_down_bold),
        null,
    )
}
