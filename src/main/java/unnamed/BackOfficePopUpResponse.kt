/*
 * Gson reads and writes this pop-up payload: each property is bound to its JSON key through
 * SerializedName, imported under an alias, and every field is nullable, so keys missing from the
 * JSON become null instead of failing.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class BackOfficePopUpResponse(
    @field:g6d("code")
    val code: String?,
    @field:g6d("linkUrl")
    val linkUrl: String?,
    @field:g6d("disabledDay")
    val disabledDay: Int?,
    @field:g6d("disabledText")
    val disabledText: String?,
    @field:g6d("images")
    val images: List<BackOfficePopUpImageResponse>?,
    @field:g6d("isCloseButton")
    val isCloseButton: Boolean?,
    @field:g6d("buttons")
    val buttons: List<BackOfficePopUpButtonResponse>?
) {
    /**
     * Each button has its own link and disabled-day values, separate from the pop-up's top-level
     * ones.
     */
    data class BackOfficePopUpButtonResponse(
        @field:g6d("linkUrl")
        val linkUrl: String?,
        @field:g6d("disabledDay")
        val disabledDay: Int?,
        @field:g6d("buttonTitle")
        val buttonTitle: String?
    )

    data class BackOfficePopUpImageResponse(
        @field:g6d("url")
        val url: String?,
        @field:g6d("width")
        val width: Int?,
        @field:g6d("height")
        val height: Int?
    )
}
