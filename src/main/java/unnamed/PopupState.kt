// coreC: whether the back-office popup is shown (VisiblePopup with the popup) or hidden.
package unnamed

interface PopupState

object HiddenPopup : PopupState

data class VisiblePopup(val popUp: com.ralromex.core.domain.home.model.popup.BackOfficePopUp) : PopupState
