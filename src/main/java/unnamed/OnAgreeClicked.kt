package unnamed

/** Index 8: the dark-pattern expiry pop-up's close icon (its callback is HomePopUpDialog.onPopUpAction). */
object OnAgreeClicked : PopUpAction
