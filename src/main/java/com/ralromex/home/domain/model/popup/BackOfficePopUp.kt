/*
 * Holds a pop-up's settings (code, link, disabledDay, disabledText, a close-button flag, and lists
 * of images and buttons) and passes them through an Android Parcel. The outer writeToParcel writes
 * the scalar fields first, then writes each list as a count followed by each element's own
 * writeToParcel output. The private Parcel constructors read those values back, and the CREATOR
 * companions expose those constructors to the framework. A Parcel carries no field names, so the
 * writer and reader must stay in step field by field.
 */
package com.ralromex.home.domain.model.popup

import android.os.Parcel
import android.os.Parcelable

data class BackOfficePopUp(
    val code: String,
    val linkUrl: String,
    val disabledDay: Int,
    val disabledText: String,
    val images: List<BackOfficePopUpImage>,
    val isCloseButton: Boolean,
    val buttons: List<BackOfficePopUpButton>
) : Parcelable {
    data class BackOfficePopUpButton(
        val linkUrl: String, val disabledDay: Int, val buttonTitle: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(linkUrl)
            parcel.writeInt(disabledDay)
            parcel.writeString(buttonTitle)
        }

        companion object CREATOR : Parcelable.Creator<BackOfficePopUpButton> {
            override fun createFromParcel(parcel: Parcel): BackOfficePopUpButton {
                return BackOfficePopUpButton(parcel = parcel)
            }

            override fun newArray(size: Int): Array<BackOfficePopUpButton?> = arrayOfNulls(size)
        }

        /**
         * Reads linkUrl, disabledDay and buttonTitle in the same order writeToParcel writes them.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
    }

    data class BackOfficePopUpImage(
        val url: String,
        val width: Int,
        val height: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        companion object CREATOR : Parcelable.Creator<BackOfficePopUpImage> {
            override fun createFromParcel(parcel: Parcel): BackOfficePopUpImage {
                return BackOfficePopUpImage(parcel = parcel)
            }

            override fun newArray(size: Int): Array<BackOfficePopUpImage?> = arrayOfNulls(size)
        }

        /**
         * Mirrors writeToParcel: url, then width, then height.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(linkUrl)
        parcel.writeInt(disabledDay)
        parcel.writeString(disabledText)

        // Each list is written as its length followed by its elements, and the reading constructor
        // uses that length as its repeat count; for example, two images write 2, then url, width
        // and height twice.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }

        // Stored as 1 or 0; on read, any nonzero value becomes true.
        parcel.writeInt(if (isCloseButton) 1 else 0)

        parcel.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BackOfficePopUp> {
        override fun createFromParcel(parcel: Parcel): BackOfficePopUp {
            return BackOfficePopUp(parcel)
        }

        override fun newArray(size: Int): Array<BackOfficePopUp?> {
            return Array(size) { null }
        }
    }

    /**
     * Reads in exactly the write order; a null string reaching any !! throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        linkUrl = parcel.readString()!!,
        disabledDay = parcel.readInt(),
        disabledText = parcel.readString()!!,
        images = arrayListOf<BackOfficePopUpImage>().also { list ->
            repeat(times = parcel.readInt()) { list.add(BackOfficePopUpImage.CREATOR.createFromParcel(parcel)) }
        },
        isCloseButton = parcel.readInt() != 0,
        buttons = arrayListOf<BackOfficePopUpButton>().also { list ->
            repeat(times = parcel.readInt()) { list.add(BackOfficePopUpButton.CREATOR.createFromParcel(parcel)) }
        }
    )
}
