package unnamed

/** A purchase request from the web view. */
abstract class PurchaseBase
