/*
 * Parcelable model of a popup with a code, a link, a disabled-day count and text, images, buttons
 * and a close-button flag. Parcelize generates the parcel code, including for the nested image and
 * button types.
 */
package com.ralromex.core.domain.home.model.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BackOfficePopUp(
    val code: String,
    val linkUrl: String,
    val disabledDay: Int,
    val disabledText: String,
    val images: List<BackOfficePopUpImage>,
    val isCloseButton: Boolean,
    val buttons: List<BackOfficePopUpButton>,
) : Parcelable {
    @Parcelize
    data class BackOfficePopUpImage(
        val url: String,
        val width: Int,
        val height: Int,
    ) : Parcelable

    @Parcelize
    data class BackOfficePopUpButton(
        val linkUrl: String,
        val disabledDay: Int,
        val buttonTitle: String,
    ) : Parcelable
}
