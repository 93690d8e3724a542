/*
 * Bundles the UI, playback and event views of one sports clip into a single Parcelable. Each part
 * writes itself in turn, so reading must follow the same ui, play, event order.
 */
package com.ralromex.core_domain.home.model.v3.sports

import android.os.Parcel
import android.os.Parcelable

data class SportsClipInfo(
    val ui: SportsClipForUi,
    val play: SportsClipForPlay,
    val event: SportsClipForEvent,
) : Parcelable {

    /**
     * The three parts share one parcel with no separators, so each createFromParcel must consume
     * exactly its own fields before the next one starts.
     */
    private constructor(parcel: Parcel) : this(
        ui = SportsClipForUi.CREATOR.createFromParcel(parcel),
        play = SportsClipForPlay.CREATOR.createFromParcel(parcel),
        event = SportsClipForEvent.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        play.writeToParcel(dest, flags)
        event.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportsClipInfo> {
        override fun createFromParcel(parcel: Parcel): SportsClipInfo = SportsClipInfo(parcel)
        override fun newArray(size: Int): Array<SportsClipInfo?> = arrayOfNulls(size)
    }
}
