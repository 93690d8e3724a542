package unnamed

/** A purchase history page: cash ("cash") or membership (anything else). */
data class CashPurchase(val type: String) : NavigationEvent2
