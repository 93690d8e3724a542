package com.ralromex.web.scaleup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralromex.core.webkit.js.createJavaScriptFunction
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import net.cj.cjhv.gs.tving.R
import theme.TvingTheme
import unnamed.CloseModalWebViewAction
import unnamed.ModalFlowManager
import unnamed.ProfileUpdater
import unnamed.TvingShowDialogAction
import unnamed.WebLoadState
import java.util.WeakHashMap

/** The web screens' theme: the app theme, with the system bars' insets handed to [content] as padding. */
@Composable
fun AppTheme(content: @Composable (PaddingValues) -> Unit) {
    TvingTheme {
        content(WindowInsets.systemBars.asPaddingValues())
    }
}

/**
 * The web screen's overlay: a failed page load shows the error with a retry (the activity reloads
 * the page on [ProfileUpdater.reloadEvent]); the page's modal requests are drawn by [modalContent].
 */
@Composable
fun WebViewScreen(
    viewModel: ProfileUpdater,
    paddingValues: PaddingValues,
    modalContent: @Composable (PaddingValues) -> Unit,
) {
    val loadState by viewModel.loadState.collectAsState()
    if (loadState == WebLoadState.ERROR) {
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text = stringResource(R.string.tving_common_error_message), textAlign = TextAlign.Center)
                TextButton(onClick = {
                    viewModel.loadState.value = WebLoadState.LOADING
                    viewModel.reloadEvent.tryEmit(Unit)
                }) {
                    Text(text = stringResource(R.string.player_dialog_button_retry))
                }
            }
        }
    }
    modalContent(paddingValues)
}

private val modalStates = WeakHashMap<ProfileUpdater, MutableStateFlow<Any?>>()

/**
 * The modal that the page asked for and that is showing (a [TvingShowDialogAction] or a
 * [CloseModalWebViewAction]); null when none.
 */
val ProfileUpdater.modalState: MutableStateFlow<Any?>
    get() = synchronized(modalStates) { modalStates.getOrPut(this) { MutableStateFlow(null) } }

/**
 * Shows the page's modal requests: a dialog answers the page's confirm with onConfirmDialog({id})
 * and clears on either button; a close of the modal web view ends the whole modal flow.
 */
@Composable
fun ModalDispatcher(
    modalState: MutableStateFlow<Any?>,
    modalFlowStack: ModalFlowManager,
    paddingValues: PaddingValues,
) {
    val modal by modalState.collectAsState()
    when (val request = modal) {
        is TvingShowDialogAction -> {
            val dialogInfo = request.dialogInfo
            AlertDialog(
                onDismissRequest = { modalState.value = null },
                modifier = Modifier.padding(paddingValues),
                text = { Text(dialogInfo.message) },
                confirmButton = {
                    TextButton(onClick = {
                        val script = createJavaScriptFunction("onConfirmDialog", mapOf("id" to dialogInfo.id))
                        TvingLog.d(script)
                        request.webView.loadUrl(script)
                        modalState.value = null
                    }) { Text(dialogInfo.confirmButton) }
                },
                dismissButton = {
                    TextButton(onClick = { modalState.value = null }) { Text(dialogInfo.cancelButton) }
                },
            )
        }
        is CloseModalWebViewAction -> LaunchedEffect(request) {
            modalFlowStack.dismissTop()
            modalState.value = null
        }
        else -> Unit
    }
}
