package unnamed

import com.google.gson.annotations.SerializedName

/** The payload of focusInput: the window whose input takes the focus. */
data class FocusInputInfo(
    @SerializedName("windowId")
    val windowId: String? = null,
)
