/*
 * Models a popup with a link, disabling info and an optional image list. Gson fills it from the
 * c_2 keys, and it can be passed around as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, because parcel reads are positional.
 */
package com.ralromex.domain.home.model.v3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class TvingPopUp(
    @c_2("code")
    val code: String?,
    @c_2("linkUrl")
    val linkUrl: String?,
    @c_2("disabledDay")
    val disabledDay: String?,
    @c_2("disabledText")
    val disabledText: String?,
    @c_2("images")
    val images: List<TvingPopUpImage>?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<TvingPopUpImage>().apply {
            for (i in 0 until parcel.readInt()){
                add(TvingPopUpImage.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(linkUrl)
        parcel.writeString(disabledDay)
        parcel.writeString(disabledText)
        // Writes 0 for a null list, else 1 and the size; for example, two images give 1, 2, then
        // each image's own fields.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (i: TvingPopUpImage in images){
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvingPopUp> {
        override fun createFromParcel(parcel: Parcel): TvingPopUp {
            return TvingPopUp(parcel)
        }

        override fun newArray(size: Int): Array<TvingPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
