package unnamed

/** The FAQ list of the customer center; no caller reads its fields. */
class FaqsResponse
