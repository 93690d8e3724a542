/*
 * Events that the inquiry form sends to its view model: one for each field edit or selection, plus
 * the back, agreement and submit actions.
 */
package unnamed

/** What the inquiry form reports to its view model. */
sealed interface InquiryWriteEvent

object InquiryBackClicked : InquiryWriteEvent

data class CategorySelected(val category: InquiryCategory) : InquiryWriteEvent

/**
 * Choosing REFUND_TITLE means that no sub-type has been picked.
 */
data class RefundTypeSelected(val refundType: InquiryRefundType) : InquiryWriteEvent

data class EmailChanged(val email: String) : InquiryWriteEvent

data class PhoneChanged(val phone: String) : InquiryWriteEvent

data class TitleChanged(val title: String) : InquiryWriteEvent

data class ContentChanged(val content: String) : InquiryWriteEvent

data class DeviceSelected(val device: InquiryDevice) : InquiryWriteEvent

data class PcOsSelected(val pcOs: InquiryPcOs) : InquiryWriteEvent

data class DeviceEtcChanged(val text: String) : InquiryWriteEvent

/**
 * Carries the position of the agreement checkbox that was flipped.
 */
data class AgreementToggled(val index: Int) : InquiryWriteEvent

object PrivacyAgreeToggled : InquiryWriteEvent

object SubmitClicked : InquiryWriteEvent
