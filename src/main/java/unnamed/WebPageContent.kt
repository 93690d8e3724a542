@file:JvmName("WebPageContent")

package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.cj.cjhv.gs.tving.R

/**
 * The web page screen's page: the page's [webView] (nothing while there is none), its load
 * progress under 100, and on a failed load the error message whose retry calls [onRetry].
 * [onReady] runs once the page is shown ready; [onScrolled] hears whether the page left its top.
 */
@Composable
fun content(
    webView: WebView?,
    state: WebViewUiState,
    onReady: () -> Unit,
    onRetry: () -> Unit,
    progress: () -> Any?,
    onScrolled: (Boolean) -> Unit,
    modifier: Modifier,
) {
    if (state is WebViewErrorState) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.tving_common_error_message))
                TextButton(onClick = onRetry) { Text(stringResource(R.string.player_dialog_button_retry)) }
            }
        }
        return
    }
    if (webView == null) return
    if (state is WebViewReadyState) LaunchedEffect(webView) { onReady() }
    Box(modifier) {
        AndroidView(
            factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> onScrolled(scrollY > 0) }
                webView
            },
        )
        val loaded = (progress() as? Int) ?: 0
        if (loaded in 1..99) LinearProgressIndicator(progress = { loaded / 100f })
    }
}
