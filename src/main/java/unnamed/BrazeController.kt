package unnamed

/** Whether Braze in-app messages may show now; the main screen holds them back while it routes to a player or tab. */
interface BrazeController { fun shouldDisplay(): Boolean }
