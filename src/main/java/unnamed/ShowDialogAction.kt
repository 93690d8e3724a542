package unnamed

import com.ralromex.core.webkit.js.model.DialogInfo

/** The page asked for a native dialog. */
data class ShowDialogAction(val dialogInfo: DialogInfo) : AnalyticsAction
