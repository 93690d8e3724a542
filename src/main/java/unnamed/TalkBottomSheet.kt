package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ralromex.core.domain.authgate.model.AuthGateAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Tving Talk message menu sheet: delete or report the message given in its arguments
 * (ARG_MESSAGE_ID, ARG_KBO_MESSAGE_ID, ARG_AUTH_GATE, ARG_NICK_NAME, ARG_MESSAGE,
 * ARG_IS_MY_MESSAGE). The choice goes back as a fragment result under
 * "request_key_tving_talk_bottom_sheet", or to [TalkEventBus] for a talk message.
 */
class TalkBottomSheet : PlayerBottomSheetFragment() {
    val viewModel: TvingTalkViewModel by viewModels()
    lateinit var navigator: TalkSheetNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = TalkSheetNavigator(AuthGateNavigator(WebUrlProvider(), context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context)
}

/** Opens the auth gate that a report needs before it can be sent. */
class TalkSheetNavigator(private val authGateNavigator: AuthGateNavigator) {
    fun navigate(fragmentManager: FragmentManager, action: AuthGateAction, openModalWebByCaller: Boolean) {
        authGateNavigator.showAuthGate(fragmentManager, action, openModalWebByCaller)
    }
}

/** The Tving Talk screen's one-off events (a delete to confirm...), shared by its sheets. */
object TalkEventBus {
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
}

/** The talk screen asks to confirm deleting the message [messageId]. */
data class ShowDeleteConfirm(val messageId: Long)

/** Posts [result] under [requestKey] on [fragment]'s parent fragment manager (the fragment result API). */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}

/** An action put aside until a state change runs it ([pendingAction]), or a deferred [action]. */
class PendingActionHolder {
    @JvmField var action: DispatchingAction? = null
    @JvmField var pendingAction: (() -> Unit)? = null
}

/** A state that its updates are applied to in order; [current] is the last one applied. */
class TargetState {
    var current: StateUpdate? = null
        private set

    fun update(update: StateUpdate) {
        current = update
    }
}

/** One update of a [TargetState]: its new [value]. */
data class StateUpdate(val value: Any?)
