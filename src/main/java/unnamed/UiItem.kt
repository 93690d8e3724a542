package unnamed

/** An item shown in a band list. */
interface UiItem
