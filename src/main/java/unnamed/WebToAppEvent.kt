package unnamed

/** An event a page's bridge sends to the screen that shows the page: a [BrazeEvent] any bridge sends, or a [FloatingAction]. */
interface WebToAppEvent
