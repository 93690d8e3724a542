package unnamed

// Whether the back-office popup is shown (VisiblePopup with the popup) or hidden.

interface PopupState
