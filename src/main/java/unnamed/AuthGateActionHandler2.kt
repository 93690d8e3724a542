/*
 * Routes each auth-gate screen event to a view-model coroutine, a callback, a bottom sheet or a
 * reload. When isAuthEnabled is true, every event other than Play and Close goes to
 * loginLauncher.handle() and nothing else runs. Otherwise a when over the event type picks the
 * work. Most branches pass an action object to launchCoroutine in the view model's scope. Play
 * instead uses the injected scope, and Refresh and Close make direct calls.
 */
package unnamed

import androidx.fragment.app.a0
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction

/**
 * Used as a plain function from AuthGateEvent to Unit. All collaborators are fixed at
 * construction, so one instance serves one screen, tab and gate.
 */
class AuthGateActionHandler2(
    private val isAuthEnabled: Boolean,
    state: MutableState,
    private val viewModel: PlaylistStore,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineContextProvider,
    private val authGate: AuthGate,
    private val isLoggedIn: Boolean,
    private val screenName: String,
    private val sourceName: String,
    private val fragmentManager: a0,
    private val tabName: String,
    private val loginLauncher: SkipHandler,
    private val onResult: (AuthGateAction) -> Unit,
) : (AuthGateEvent) -> Unit {

    override fun invoke(event: AuthGateEvent) {
        // Play and Close are exempt so the user can still play or leave while the gate is active.
        // Any other event is swallowed here and reaches none of the branches below.
        if (isAuthEnabled && event !is Play && event !is Close) {
            loginLauncher.handle()
        } else {
            // SelectItem and RemoveItem share PlaylistIdAction and PlaylistExceptionHandler and
            // differ only in the integers given to them. Retry and LoadMore share PlaylistAction
            // in the same way.
            when (event) {
                is SelectItem -> launchCoroutine(
                    ColorUtils.getViewModelScope(viewModel),
                    PlaylistExceptionHandler(viewModel, 0),
                    null,
                    PlaylistIdAction(viewModel, event.id, null, 0),
                    2,
                )
                is RemoveItem -> launchCoroutine(
                    ColorUtils.getViewModelScope(viewModel),
                    PlaylistExceptionHandler(viewModel, 3),
                    null,
                    PlaylistIdAction(viewModel, event.id, null, 2),
                    2,
                )
                is Retry -> launchCoroutine(
                    ColorUtils.getViewModelScope(viewModel),
                    KeyedExceptionHandler(CoroutineErrorHandler.Key, 2),
                    null,
                    PlaylistAction(viewModel, null, 2),
                    2,
                )
                // Dismissal runs synchronously, with no coroutine launched.
                Close -> onDismiss()
                // This is the only branch that launches in the injected scope rather than the view
                // model scope, and onResult is handed to the action.
                Play -> launchCoroutine(scope, null, null, ScopedAction(viewModel, onResult, null, 27), 3)
                is TvingTalkOpenEvent -> {
                    val item = event.item
                    // Item fields come from the event, while the gate, login flag and screen and
                    // source names come from this handler's constructor.
                    TvingTalkSheets.newInstance(
                        authGate,
                        item.id,
                        null,
                        item.info.code,
                        item.title,
                        event.isEnabled,
                        isLoggedIn,
                        screenName,
                        sourceName,
                    ).D(fragmentManager, "TvingTalkBottomSheet")
                }
                // Calls load directly with page 0, the handler's tabName and true, without
                // launching a coroutine here.
                Refresh -> viewModel.load(0, tabName, true)
                LoadMore -> launchCoroutine(
                    ColorUtils.getViewModelScope(viewModel),
                    null,
                    null,
                    PlaylistAction(viewModel, null, 5),
                    3,
                )
                is AuthGateActionEvent -> launchCoroutine(
                    ColorUtils.getViewModelScope(viewModel),
                    null,
                    null,
                    ScopedAction(viewModel, event.action, null, 29),
                    3,
                )
            }
        }
    }

}
