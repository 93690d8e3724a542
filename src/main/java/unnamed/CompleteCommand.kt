package unnamed

import com.ralromex.core.webkit.js.model.CloseModalWebViewInfo

/** The page is done; its next action says where the app goes. */
data class CompleteCommand(val result: CloseModalWebViewInfo) : NavigationCommand
