package unnamed

import net.cj.cjhv.gs.tving.R

/** The inquiry's category as the server's category id takes it (the constant's name). */
val InquiryCategory.code: String
    get() = name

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

/** The device that a report inquiry is about. */
enum class InquiryDevice(@JvmField val labelRes: Int) {
    NonSelection(R.string.my_customer_center_query_device_alert_content),
    Mobile(R.string.support_device_phone),
    Pc(R.string.support_device_pc),
    Tv(R.string.support_device_stb),
}

/** The operating system of a PC that a report inquiry is about. */
enum class InquiryPcOs(@JvmField val labelRes: Int) {
    NonSelection(R.string.inquiry_pc_os_select),
    Windows(R.string.inquiry_pc_os_windows),
    Mac(R.string.inquiry_pc_os_mac),
}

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

/** What the inquiry form reports to its view model. */
sealed interface InquiryWriteEvent
object InquiryBackClicked : InquiryWriteEvent
data class CategorySelected(val category: InquiryCategory) : InquiryWriteEvent
data class RefundTypeSelected(val refundType: InquiryRefundType) : InquiryWriteEvent
data class EmailChanged(val email: String) : InquiryWriteEvent
data class PhoneChanged(val phone: String) : InquiryWriteEvent
data class TitleChanged(val title: String) : InquiryWriteEvent
data class ContentChanged(val content: String) : InquiryWriteEvent
data class DeviceSelected(val device: InquiryDevice) : InquiryWriteEvent
data class PcOsSelected(val pcOs: InquiryPcOs) : InquiryWriteEvent
data class DeviceEtcChanged(val text: String) : InquiryWriteEvent
data class AgreementToggled(val index: Int) : InquiryWriteEvent
object PrivacyAgreeToggled : InquiryWriteEvent
object SubmitClicked : InquiryWriteEvent

/** What the inquiry form's view model asks its screen to do once. */
sealed interface InquiryWriteEffect {
    object NavigateBack : InquiryWriteEffect

    data class ShowToast(val messageRes: Int, val isLong: Boolean) : InquiryWriteEffect
}
