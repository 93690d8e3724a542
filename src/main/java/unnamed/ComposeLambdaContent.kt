/*
 * Renders one of several Compose UI pieces chosen by an integer index, each wired to the same
 * no-argument callback. Because invoke() is a composable operator, an instance is called like a
 * function inside composition. Branch 4 reuses branch 1 by building a new instance with index 1
 * and invoking it, and wraps it in a back handler and TdsTheme. Any index outside 0 to 7,
 * negatives included, falls through to the toggle branch.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.ui.compose.rememberLibraries
import net.cj.cjhv.gs.tving.R

/**
 * Composable content variants selected by [index], each driven by the [content] callback.
 */
class ComposeLambdaContent(
    private val index: Int,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            // Full-screen dim layer that calls content on tap. The indication is null and the
            // interaction source is remembered, so no press indication is drawn and the source
            // survives recomposition.
            0 -> Box(
                Modifier.fillMaxSize()
                    .background(LocalTdsColors.current.dim, RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { content() },
                    )
            )
            1 -> {
                val libraries = rememberLibraries(R.raw.aboutlibraries)
                val configuration = LocalConfiguration.current
                val context = LocalContext.current
                // The device type is recomputed only when the configuration object changes, such
                // as on rotation, so it follows screen changes without being recalculated on every
                // recomposition.
                val deviceType = remember(configuration) { getDeviceType(context) }
                // Phones use the full width, larger screens cap it at 580dp
                val modifier = if (deviceType == PhoneDevice) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.widthIn(max = 580.dp)
                }
                // The width-limited modifier goes to LicenseListContent rather than to the
                // Scaffold, which always fills the screen.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    containerColor = LocalTdsColors.current.background,
                ) { innerPadding ->
                    LicenseListContent(content, modifier, libraries, innerPadding)
                }
            }
            2 -> Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.common_close),
                modifier = Modifier.size(28.dp).clickable { content() },
            )
            3 -> ComposeWidgets.divider(content)
            4 -> {
                // The system back press calls the same content callback that is handed to the
                // license list, so both trigger one action.
                BackHandler(onBack = content)
                TdsTheme {
                    ComposeLambdaContent(1, content)()
                }
            }
            5 -> ComposeWidgets.empty(true, EmptyStyle.Default, onClick = content)
            6 -> ComposeWidgets.back(content)
            7 -> ComposeWidgets.error(content)
            else -> ComposeWidgets.toggle({ content() }, Modifier)
        }
    }
}
