/*
 * Draws a white close icon with 16 dp padding that calls onClick when tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

@Composable
fun ExitButton(onClick: () -> Unit) {
    // Padding comes before clickable, so the 16 dp around the icon is outside the tap target.
    Box(Modifier.padding(16.dp).clickable(onClick = onClick)) {
        // The icon's accessibility label comes from the common_close string.
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = Color.White)
    }
}
