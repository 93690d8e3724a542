package com.ralromex.core.ui.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.ScreenTransition
import unnamed.TransitionAnimationCreator

data class TransitionAnimation(
    val enterAnim: ScreenTransition?,
    val exitAnim: ScreenTransition?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = TransitionAnimationCreator(17)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TransitionAnimation 객체를 parcel에 쓰기
        // enterAnim을 parcel에 쓰기
        enterAnim?.let {
            // A 1/0 presence flag precedes each value so a reader can tell null from present
            // before reading the name; the reader must consume the same order: enter flag, enter
            // name, exit flag, exit name.
            parcel.writeInt(1)  // 값이 존재한다는 의미
            // Stored by enum name, so renaming a ScreenTransition constant breaks parcels written
            // before the rename.
            parcel.writeString(it.name)  // Enum의 이름을 String으로 저장
        } ?: parcel.writeInt(0)  // null인 경우

        // exitAnim을 parcel에 쓰기
        exitAnim?.let {
            parcel.writeInt(1)  // 값이 존재한다는 의미
            parcel.writeString(it.name)  // Enum의 이름을 String으로 저장
        } ?: parcel.writeInt(0)  // null인 경우
    }
}
