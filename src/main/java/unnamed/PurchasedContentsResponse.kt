package unnamed

/** A page of purchased contents; no caller reads its fields. */
class PurchasedContentsResponse
