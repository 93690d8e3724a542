package unnamed

/** The click action of a back-office popup's button. */
class BackofficePopupFunction(@JvmField val onClick: () -> Unit)
