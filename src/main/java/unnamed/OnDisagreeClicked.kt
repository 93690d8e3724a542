package unnamed

/** Index 9: the dark-pattern expiry pop-up's detail button (same callback as index 8). */
object OnDisagreeClicked : PopUpAction
