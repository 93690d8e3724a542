/*
 * Describes one popup image by URL, width and height, read from JSON through the c_2 keys. It is
 * parcelled as an entry of TvingPopUp's image list.
 */
package com.ralromex.domain.home.model.v3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class TvingPopUpImage(
    @c_2("url")
    val url: String,
    @c_2("width")
    val width: Int,
    @c_2("height")
    val height: Int,
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvingPopUpImage> {
        override fun createFromParcel(parcel: Parcel): TvingPopUpImage {
            return TvingPopUpImage(parcel)
        }

        override fun newArray(size: Int): Array<TvingPopUpImage?> {
            return arrayOfNulls(size)
        }
    }
}
