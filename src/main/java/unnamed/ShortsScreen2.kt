package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * The shorts screen's header over the pager. Opened outside the shorts tab ([showBack]), it has a
 * back button that closes the screen as the system back does.
 */
@Composable
fun ShortsScreen2(fragment: ShortsFragment, showBack: Boolean) {
    Box(Modifier.fillMaxWidth()) {
        if (showBack) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(12.dp)
                    .size(24.dp)
                    .clickable { fragment.activity?.onBackPressedDispatcher?.onBackPressed() },
            )
        }
    }
}
