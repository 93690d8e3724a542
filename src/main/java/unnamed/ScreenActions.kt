package unnamed

/** The events ScreenActionDispatcher sends to its screen's callback, one per dispatcher index. */
object ScreenDefault

object OnBackPressed

object OnCloseClicked

object OnSubmitClicked

data class OnEmailChanged(val value: String)

object OnRefreshClicked

data class OnPasswordChanged(val value: String)

/** Index 8: the dark-pattern expiry pop-up's close icon (its callback is HomePopUpDialog.onPopUpAction). */
object OnAgreeClicked : PopUpAction

/** Index 9: the dark-pattern expiry pop-up's detail button (same callback as index 8). */
object OnDisagreeClicked : PopUpAction

object OnPrivacyClicked

object OnTermsClicked

object OnHelpClicked

object OnFaqClicked

object OnNoticeClicked

object OnEventClicked

object OnContactClicked

data class OpenSupportCategory(val category: SupportCategory)

object OnDismissed
