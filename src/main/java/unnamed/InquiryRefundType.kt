package unnamed

/**
 * The refund sub-type of a refund inquiry; the order is the one the form's checks go by (agreement
 * checkboxes per type). [REFUND_TITLE] is the list's title entry: no sub-type chosen yet.
 */
enum class InquiryRefundType {
    REFUND_CANCEL, REFUND_TICKET, REFUND_INQUIRY, REFUND_PRICE_PREDICTION, REFUND_POINT,
    REFUND_SINGLE_PURCHASE, REFUND_ETC, REFUND_TITLE;

    /** The sub-category id sent with a refund inquiry (the constant's name). */
    val code: String
        get() = name
}
