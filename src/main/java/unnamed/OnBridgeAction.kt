package unnamed

import com.ralromex.web.scaleup.modalState

/**
 * A request from one of the page's bridges: navigation requests go to [ProfileUpdater.navigationEvents]
 * (the screen's navigator opens them), every other request to [ProfileUpdater.webCommands].
 */
fun ProfileUpdater.onBridgeAction(action: Any) {
    if (action is TvingShowDialogAction || action is CloseModalWebViewAction) {
        // Dialogs and the modal close are drawn by the screen's ModalDispatcher.
        modalState.value = action
    } else if (action is WebNavigationEvent) {
        navigationChannel.trySend(action)
    } else {
        webCommandChannel.trySend(action)
    }
}
