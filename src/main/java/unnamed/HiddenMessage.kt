package unnamed

import androidx.annotation.StringRes

/** A short message shown as a toast. */
data class HiddenMessage(@StringRes val messageResId: Int) : Action
