package unnamed

/** What the more-bands screen asks of its view model. */
interface MoreBandsAction
