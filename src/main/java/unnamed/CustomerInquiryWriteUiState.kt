package unnamed

data class CustomerInquiryWriteUiState(
    val userId: String,
    val email: String,
    val phoneNumber: String,
    val selectedCategory: InquiryCategory?,
    val selectedRefundSubCategory: RefundSubCategory,
    val title: String?,
    val contents: String?,
    val noticeAgreements: GroupItem<*>,
    val agreePersonalInfo: Boolean,
    val selectedDevice: Device,
    val selectedBrowser: Browser,
    val deviceName: String?,
    val isSubmitting: Boolean,
) {
    /**
     * True only for the REFUND category; the refund subcategory is only meaningful then.
     */
    val isRefund: Boolean
        get() = selectedCategory == InquiryCategory.REFUND

    companion object {
        /**
         * Subcategories offered when the inquiry is a refund.
         */
        @JvmField
        val REFUND_SUB_CATEGORIES: Set<RefundSubCategory> = ArrayUtils.toSet(
            RefundSubCategory.REFUND_INQUIRY,
            RefundSubCategory.REFUND_ETC,
            RefundSubCategory.REFUND_POINT,
            RefundSubCategory.REFUND_SINGLE_PURCHASE,
        )
        /**
         * Categories offered by default; REFUND is not among them.
         */
        @JvmField
        val CATEGORIES: Set<InquiryCategory> = ArrayUtils.toSet(
            InquiryCategory.REPORT,
            InquiryCategory.CONTENTS,
            InquiryCategory.EVENT,
            InquiryCategory.SERVICE,
            InquiryCategory.ETC,
        )
    }
}
