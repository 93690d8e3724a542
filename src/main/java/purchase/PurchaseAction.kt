package purchase

/** The answer to a purchase offer. */
sealed class PurchaseAction {
    object Purchase : PurchaseAction()
    object Close : PurchaseAction()
}
