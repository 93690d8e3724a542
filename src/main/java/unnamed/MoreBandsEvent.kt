package unnamed

/** A click or sheet event of the more-bands screen. */
interface MoreBandsEvent
