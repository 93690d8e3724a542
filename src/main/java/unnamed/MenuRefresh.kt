package unnamed

/** Menu screen events (AdRequestCoroutine 19). */
data object MenuRefresh : MenuEvent
