/*
 * Holds one audio track's optional language string and two optional flags (default, caption) so
 * they can travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same field order and encoding, and the CREATOR field links
 * the class to its Creator. equals and hashCode both use all three fields, with null matching only
 * null.
 */
package com.ralromex.player.ui.app.dialog.item

import android.os.Parcel
import android.os.Parcelable

class AudioLanguageItem(
    private val language: String?,
    private val isDefault: Boolean?,
    private val isCaption: Boolean?
) : Parcelable {

    fun getLanguage(): String? {
        return this.language
    }

    fun getIsCaption(): Boolean? {
        return this.isCaption
    }

    fun getIsDefault(): Boolean? {
        return this.isDefault
    }

    /**
     * Zero means none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioLanguageItem) return false

        if (language != other.language) return false
        if (isDefault != other.isDefault) return false
        if (isCaption != other.isCaption) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an item with all three fields null hashes to 0.
        var result = language?.hashCode() ?: 0
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (isCaption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioLanguageItem(language=$language, isDefault=$isDefault, isCaption=$isCaption)"
    }

    /**
     * Writes the language, then isDefault, then isCaption, in the order createFromParcel reads
     * them; a change to one side shifts every later read. For example, isDefault = true and
     * isCaption = null give the string followed by the ints 1, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(language)
            if(isDefault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDefault) 1 else 0)
            }

            if(isCaption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isCaption) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<AudioLanguageItem> {
        override fun createFromParcel(parcel: Parcel): AudioLanguageItem {
            // Each nullable Boolean is stored as a presence flag followed by its value
            return AudioLanguageItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this when it unparcels arrays of items; each slot starts as null.
         */
        override fun newArray(size: Int): Array<AudioLanguageItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioLanguageItem> = Creator()
    }

}
