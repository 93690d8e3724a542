/*
 * Holds the message, button titles and optional callbacks of a two-button alert, and makes them
 * Parcelable so an alert can travel through a Parcel. equals, hashCode and toString all cover the
 * same six properties. writeToParcel and ParcelCreator.createFromParcel must handle those
 * properties in the same order, because a Parcel is read back by position.
 */
package com.ralromex.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Only message and leftButtonTitle are required. rightButtonTitle defaults to an empty string but
 * may also be null, and each callback defaults to null.
 */
class TvingAlertContent(
    val message: String,
    val leftButtonTitle: String,
    val rightButtonTitle: String? = "",
    val onLeftButtonClick: (() -> Unit)? = null,
    val onRightButtonClick: (() -> Unit)? = null,
    val onBackPressClicked: (() -> Unit)? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvingAlertContent) return false

        if (message != other.message) return false
        if (leftButtonTitle != other.leftButtonTitle) return false
        if (rightButtonTitle != other.rightButtonTitle) return false
        // The callbacks are compared with their own equals, so two alerts with identical text are
        // unequal unless they hold equal callback objects.
        if (onLeftButtonClick != other.onLeftButtonClick) return false
        if (onRightButtonClick != other.onRightButtonClick) return false
        if (onBackPressClicked != other.onBackPressClicked) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 scheme with 0 for each null, and overflow is allowed to
        // wrap. For example, with only message and leftButtonTitle set, the result is (31 *
        // message.hashCode() + leftButtonTitle.hashCode()) * 31^4, since the empty default title
        // also hashes to 0.
        var result = message.hashCode()
        result = 31 * result + leftButtonTitle.hashCode()
        result = 31 * result + (rightButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (onLeftButtonClick?.hashCode() ?: 0)
        result = 31 * result + (onRightButtonClick?.hashCode() ?: 0)
        result = 31 * result + (onBackPressClicked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TvingAlertContent(message=$message, leftButtonTitle=$leftButtonTitle, " +
                "rightButtonTitle=$rightButtonTitle, onLeftButtonClick=$onLeftButtonClick, " +
                "onRightButtonClick=$onRightButtonClick, onBackPressClicked=$onBackPressClicked)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(leftButtonTitle)
        // writeString accepts null, so a null rightButtonTitle is written and read back as null.
        dest.writeString(rightButtonTitle)

        // Each callback is cast to Serializable and written in that form, and a null callback is
        // written as null.
        dest.writeSerializable(onLeftButtonClick as Serializable?)
        dest.writeSerializable(onRightButtonClick as Serializable?)
        dest.writeSerializable(onBackPressClicked as Serializable?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvingAlertContent> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TvingAlertContent> {
        override fun createFromParcel(parcel: Parcel): TvingAlertContent {
            return TvingAlertContent(
                message = parcel.readString()!!,
                leftButtonTitle = parcel.readString()!!,
                rightButtonTitle = parcel.readString(),
                onLeftButtonClick = parcel.readSerializable() as (() -> Unit)?,
                onRightButtonClick = parcel.readSerializable() as (() -> Unit)?,
                onBackPressClicked = parcel.readSerializable() as (() -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<TvingAlertContent?> = arrayOfNulls(size)
    }
}
