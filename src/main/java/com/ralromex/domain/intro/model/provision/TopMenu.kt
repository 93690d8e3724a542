/*
 * Holds one top-menu entry and makes it Parcelable by hand. writeToParcel writes the strings and
 * hands the two enum fields to their own parcel code. CREATOR reads everything back in exactly the
 * same order.
 */
package com.ralromex.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

data class TopMenu(
    val imgUrl: String,
    val title: String,
    val type: TopMenuType,
    val uri: String,
    val uriType: TopMenuUriType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgUrl)
        out.writeString(title)
        type.writeToParcel(out, flags)
        out.writeString(uri)
        uriType.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TopMenu> {
        override fun createFromParcel(parcel: Parcel): TopMenu {
            // Reads must mirror the write order field by field. A null string in the parcel makes
            // the !! assertion throw.
            return TopMenu(
                parcel.readString()!!,
                parcel.readString()!!,
                TopMenuType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                TopMenuUriType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<TopMenu?> {
            return arrayOfNulls(size)
        }
    }
}
