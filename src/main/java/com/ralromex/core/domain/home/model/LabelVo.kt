/*
 * Holds a content's display flags, each a Boolean defaulting to false, plus a nullable grade code
 * and a nullable immersive flag. It flattens them to a Parcel and back by hand. The write and the
 * CREATOR read must follow one field order exactly, because the parcel holds no names.
 */
package com.ralromex.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable

/** The labels a content carries (original, free, grade, dubbing, ...), as LabelFlags maps them from a response. */
data class LabelVo(
    val isOriginal: Boolean = false,
    val isOnly: Boolean = false,
    val isTotalFree: Boolean = false,
    val isPartialFree: Boolean = false,
    val isLiveFree: Boolean = false,
    val isFirstOpen: Boolean = false,
    val isCommentary: Boolean = false,
    val isNewEpisode: Boolean = false,
    val isGrade19: Boolean = false,
    val isGrade18: Boolean = false,
    val isCineSame: Boolean = false,
    val isDirector: Boolean = false,
    val isUncut: Boolean = false,
    val isPilot: Boolean = false,
    val isDubbing: Boolean = false,
    val isSubtitle: Boolean = false,
    val isExtended: Boolean = false,
    val isEvent: Boolean = false,
    val isSpecial: Boolean = false,
    val isQuickVod: Boolean = false,
    val isPPV: Boolean = false,
    val isLive: Boolean = false,
    val gradeCode: String? = null,
    val isImmersive: Boolean? = null,
    val isEarlyRelease: Boolean = false,
    val isTvod: Boolean = false,
    val isRedDot: Boolean = false,
    val isNew: Boolean = false,
    val isAd: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The first 22 flags, each as 1 or 0, in declaration order up to isLive.
        listOf(isOriginal, isOnly, isTotalFree, isPartialFree, isLiveFree, isFirstOpen, isCommentary, isNewEpisode, isGrade19, isGrade18, isCineSame,
            isDirector, isUncut, isPilot, isDubbing, isSubtitle, isExtended, isEvent, isSpecial, isQuickVod, isPPV, isLive).forEach { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(gradeCode)
        // Three states in one or two ints: null as 0, true as 1 then 1, false as 1 then 0.
        if (isImmersive == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isImmersive) 1 else 0) }
        listOf(isEarlyRelease, isTvod, isRedDot, isNew, isAd).forEach { dest.writeInt(if (it) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelVo> {
            override fun createFromParcel(p: Parcel): LabelVo {
                // Each call reads the next int, with nonzero meaning true. Arguments are evaluated
                // left to right, so their order is the parcel order.
                val b = { p.readInt() != 0 }
                // if (b()) b() else null reads the presence int first and the value only when
                // present, undoing the write of isImmersive.
                return LabelVo(b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(), b(),
                    p.readString(), if (b()) b() else null, b(), b(), b(), b(), b())
            }

            override fun newArray(size: Int) = arrayOfNulls<LabelVo>(size)
        }
    }
}
