/*
 * Groups a clip's UI, play and event parts into one Parcelable by chaining their own writers and
 * CREATORs on the same parcel.
 */
package com.ralromex.domain.home.model.v3.kbo

import android.os.Parcel
import android.os.Parcelable

data class KboClipInfo(
    private val ui: KboClipForUi,
    private val play: KboClipForPlay,
    private val event: KboClipForEvent,
): Parcelable {
    constructor(parcel: Parcel) : this(
        KboClipForUi.CREATOR.createFromParcel(parcel),
        KboClipForPlay.CREATOR.createFromParcel(parcel),
        KboClipForEvent.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        play.writeToParcel(parcel, flags)
        event.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KboClipInfo> {
        override fun createFromParcel(parcel: Parcel): KboClipInfo {
            return KboClipInfo(parcel)
        }

        override fun newArray(size: Int): Array<KboClipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
