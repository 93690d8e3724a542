package unnamed

/** What the inquiry form's view model asks its screen to do once. */
sealed interface InquiryWriteEffect {
    object NavigateBack : InquiryWriteEffect

    data class ShowToast(val messageRes: Int, val isLong: Boolean) : InquiryWriteEffect
}
