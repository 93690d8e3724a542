package unnamed

/** A purchase screen destination, told apart by its instance id. */
interface PurchaseRecord {
    val instanceId: String
}
