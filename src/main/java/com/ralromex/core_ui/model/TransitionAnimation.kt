/*
 * Carries an optional enter and exit screen transition and passes them through a Parcel, enter
 * first. createFromParcel mirrors writeToParcel, reading a name only after a nonzero flag.
 */
package com.ralromex.core_ui.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ScreenTransition as AnimationType

data class TransitionAnimation(val enterAnim: AnimationType?, val exitAnim: AnimationType?) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TransitionAnimation> {
        override fun createFromParcel(parcel: Parcel): TransitionAnimation {
            // valueOf throws IllegalArgumentException when the stored name matches no enum
            // constant.
            return TransitionAnimation(
                if (parcel.readInt() == 0) null else AnimationType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AnimationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TransitionAnimation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each animation is written as a presence flag (0/1) followed by its enum name when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null animation writes only the 0 flag, so enter null with exit set writes 0, 1, name.
        enterAnim?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        exitAnim?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }
}
