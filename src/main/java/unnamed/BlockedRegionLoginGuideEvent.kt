package unnamed

/** What the blocked-region login guide's screen reports. */
sealed interface BlockedRegionLoginGuideEvent {
    /** The login button: the account selection page opens in the browser. */
    data object LoginClick : BlockedRegionLoginGuideEvent
}
