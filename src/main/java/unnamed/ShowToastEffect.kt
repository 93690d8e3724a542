package unnamed

import androidx.annotation.StringRes

/** Asks the screen to show a short toast with the given message. */
data class ShowToastEffect(@StringRes val messageRes: Int)
