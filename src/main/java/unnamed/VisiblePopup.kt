/*
 * A popup state that holds exactly one back-office popup.
 */
package unnamed

data class VisiblePopup(val popUp: com.ralromex.core.domain.home.model.popup.BackOfficePopUp) : PopupState
