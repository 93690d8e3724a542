package unnamed

/** The kind of a refund inquiry. */
enum class RefundSubCategory { REFUND_INQUIRY, REFUND_ETC, REFUND_POINT, REFUND_SINGLE_PURCHASE }
