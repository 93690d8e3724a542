/*
 * Describes an alert dialog's message, button labels and optional callbacks for left, right and
 * back press, and packs them into a Parcel. Three strings go first, then the three callbacks as
 * Serializable objects, read back in the same order.
 */
package com.ralromex.core_ui.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TvingAlertContent(
    val message: String,
    val leftButtonTitle: String,
    val rightButtonTitle: String? = "",
    val onLeftButtonClick: (() -> Unit)? = null,
    val onRightButtonClick: (() -> Unit)? = null,
    val onBackPressClicked: (() -> Unit)? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TvingAlertContent> {
        override fun createFromParcel(parcel: Parcel): TvingAlertContent {
            // rightButtonTitle is read without !!, so it may come back null, unlike message and
            // leftButtonTitle.
            return TvingAlertContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<TvingAlertContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.apply {
            writeString(message)
            writeString(leftButtonTitle)
            writeString(rightButtonTitle)
            // A null callback passes through as null; a non-null one that is not Serializable
            // makes the cast throw ClassCastException.
            writeSerializable(onLeftButtonClick as Serializable?)
            writeSerializable(onRightButtonClick as Serializable?)
            writeSerializable(onBackPressClicked as Serializable?)
        }
    }
}
