package unnamed

/** What the detail screen asks of its view model. */
interface DetailAction
