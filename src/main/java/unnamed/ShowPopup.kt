package unnamed

/** Show the download list's popup. */
class ShowPopup : Action
