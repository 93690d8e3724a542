// Small composables that SharedHelpers' screens lay out: the web page's content with its load state,
// delayed fade and slide visibility, and a ranked card's number and body.
package unnamed

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import net.cj.cjhv.gs.tving.R

/**
 * The web page: its web view, a progress indicator while it loads, and on an error a message that
 * retries when tapped. A shown page reports itself loaded and its url; an error reports itself.
 */
@Composable
fun ComposableSection(
    onError: () -> Unit,
    onPageLoaded: () -> Unit,
    onUrlChanged: (String?) -> Unit,
    modifier: Modifier,
    onRetry: () -> Unit,
    webView: WebView?,
    uiState: WebViewUiState,
) {
    LaunchedEffect(uiState) {
        when (uiState) {
            is StreamingSource -> {
                onPageLoaded()
                onUrlChanged(webView?.url)
            }
            is WebViewErrorState -> onError()
            else -> Unit
        }
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        if (webView != null) {
            AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
        }
        when (uiState) {
            WebViewLoadingState -> CircularProgressIndicator()
            is WebViewErrorState -> Text(
                stringResource(R.string.tving_common_error_message),
                Modifier.clickable { onRetry() }.padding(16.dp),
            )
            else -> Unit
        }
    }
}

/** Fades [content] in after [delayMillis] while [visible], and out otherwise; it starts shown when [initiallyVisible]. */
@Composable
fun FadeInVisibility(visible: Boolean, initiallyVisible: Boolean, delayMillis: Int, content: @Composable () -> Unit) {
    val state = remember { MutableTransitionState(initiallyVisible) }
    state.targetState = visible
    AnimatedVisibility(state, enter = fadeIn(tween(delayMillis = delayMillis)), exit = fadeOut()) { content() }
}

/** Slides [content] up into view while [visible], and back down otherwise. */
@Composable
fun SlideInVisibility(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible, enter = slideInVertically { it } + fadeIn(), exit = slideOutVertically { it } + fadeOut()) { content() }
}

/** A ranked item's number, counted from 1. */
@Composable
fun RankingIcon(index: Int, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text("${index + 1}", fontSize = 28.sp)
    }
}

/** A ranked item's card: its title and subtitle; a tap runs [onClickCard]. */
@Composable
fun ScrollableContainer(request2: TitledDataHolder?, onClickCard: () -> Unit, modifier: Modifier) {
    Column(modifier.clickable { onClickCard() }.padding(horizontal = 8.dp)) {
        if (request2 != null) {
            Text(request2.title, fontSize = 15.sp)
            Text(request2.subtitle, fontSize = 13.sp)
        }
    }
}
