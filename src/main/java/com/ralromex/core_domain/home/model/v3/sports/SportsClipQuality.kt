/*
 * Describes one selectable quality of a clip by code and name, with active and selected kept as
 * strings. It is parceled both on its own and as a list item inside SportsClipForUi.
 */
package com.ralromex.core_domain.home.model.v3.sports

import android.os.Parcel
import android.os.Parcelable

data class SportsClipQuality(
    val code: String,
    val name: String,
    val active: String,
    val selected: String,
) : Parcelable {

    /**
     * All four fields are asserted non-null, so a null string in the parcel throws while the
     * object is built.
     */
    private constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        name = parcel.readString()!!,
        active = parcel.readString()!!,
        selected = parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(active)
        dest.writeString(selected)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportsClipQuality> {
        override fun createFromParcel(parcel: Parcel): SportsClipQuality = SportsClipQuality(parcel)
        override fun newArray(size: Int): Array<SportsClipQuality?> = arrayOfNulls(size)
    }
}
