package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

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
