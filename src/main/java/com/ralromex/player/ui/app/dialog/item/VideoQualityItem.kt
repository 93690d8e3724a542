/*
 * Describes one selectable video quality as a number, a display title and an availability flag,
 * and passes it through Android's Parcel. writeToParcel and Creator.createFromParcel encode the
 * fields in one fixed order, and CREATOR exposes the Creator to the framework. equals and hashCode
 * cover all three fields.
 */
package com.ralromex.player.ui.app.dialog.item

import android.os.Parcel
import android.os.Parcelable

class VideoQualityItem(
    private val quality: Int,
    private val title: String,
    private val isAvailable: Boolean
) : Parcelable {

    /**
     * The order is quality, title, then availability as 1 or 0, and createFromParcel reads them
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quality)
        parcel.writeString(title)
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getQuality() : Int {
        return this.quality
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoQualityItem) return false

        if (quality != other.quality) return false
        if (title != other.title) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Combines the fields in the order equals checks them, so equal items always give the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = quality
        result = 31 * result + title.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoQualityItem(quality=$quality, title=$title, isAvailable=$isAvailable)"
    }

    class Creator : Parcelable.Creator<VideoQualityItem> {
        override fun createFromParcel(parcel: Parcel): VideoQualityItem {
            // The !! makes this throw if the parcel holds a null string where the title is
            // expected.
            return VideoQualityItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoQualityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoQualityItem> = Creator()
    }
}
