package unnamed

/** A user action sent to a view model (a download-list dialog to show, a band's more link, a download to play…). */
interface Action
