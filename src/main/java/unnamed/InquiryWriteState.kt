package unnamed

/** The 1:1 inquiry form: every field the user fills in, the agreement checks and whether it is being sent. */
data class InquiryWriteState(
    val category: InquiryCategory? = null,
    val refundType: InquiryRefundType = InquiryRefundType.REFUND_TITLE,
    val title: String = "",
    val content: String = "",
    val agreementChecks: List<Boolean> = emptyList(),
    val device: InquiryDevice = InquiryDevice.NonSelection,
    val pcOs: InquiryPcOs = InquiryPcOs.NonSelection,
    val deviceEtc: String = "",
    val email: String = "",
    val phone: String = "",
    val isPrivacyAgreed: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    fun isRefundInquiry(): Boolean = category == InquiryCategory.REFUND

    companion object {
        /** Refund sub-types whose inquiry carries a title and text of its own (they have no agreements). */
        @JvmField
        val TEXT_REQUIRED_TYPES: Set<InquiryRefundType> = setOf(InquiryRefundType.REFUND_INQUIRY, InquiryRefundType.REFUND_ETC)

        /** Categories whose inquiry names the device it is about. */
        @JvmField
        val DEVICE_CATEGORIES: Set<InquiryCategory> = setOf(InquiryCategory.REPORT)
    }
}
