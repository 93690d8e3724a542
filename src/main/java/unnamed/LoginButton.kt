/*
 * A white 14 sp text label with the caller's modifier applied before the click handling and
 * padding.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The home screen's top login button: the login label, which runs [onLogin] when tapped. */
@Composable
fun LoginButton(onLogin: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the 8 by 4 dp padding is part of the tap area.
    Text(
        text = stringResource(R.string.scaleup_login),
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier.clickable(onClick = onLogin).padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
