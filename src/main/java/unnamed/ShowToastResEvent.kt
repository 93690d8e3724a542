package unnamed

/** A toast whose text is the string resource [messageRes]. */
data class ShowToastResEvent(@androidx.annotation.StringRes val messageRes: Int) : ScreenEvent
