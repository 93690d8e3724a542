/*
 * Writes LabelVo instances to a Parcel and reads them back through CREATOR. Equality is checked
 * for one label with isImmersive given and one leaving it at its default.
 */
package com.ralromex.core.domain.home.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelVoTest {
    @Test
    fun parcelRoundTripKeepsFlagsAfterTheOptionalImmersive() {
        for (label in listOf(LabelVo(isOriginal = true, gradeCode = "19", isImmersive = false, isAd = true), LabelVo(isLive = true, isTvod = true))) {
            val parcel = Parcel.obtain()
            label.writeToParcel(parcel, 0)
            // The read must start from position 0, otherwise createFromParcel would begin at the
            // end of what was just written.
            parcel.setDataPosition(0)
            assertEquals(label, LabelVo.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
