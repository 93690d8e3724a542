/*
 * Rebuilds a DarkPatternPopUp.DarkPatternAgreementInfo from a Parcel: three strings, then a
 * DarkPatternCurrent record and a DarkPatternNext record, each read by its own CREATOR.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class DarkPatternAgreementInfoCreator implements Parcelable.Creator<DarkPatternPopUp.DarkPatternAgreementInfo> {
    @Override
    public final DarkPatternPopUp.DarkPatternAgreementInfo createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so the three strings are read before the nested
        // records, and the parcel must hold them in that order.
        return new DarkPatternPopUp.DarkPatternAgreementInfo(parcel.readString(), parcel.readString(), parcel.readString(), DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent.CREATOR.createFromParcel(parcel), DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final DarkPatternPopUp.DarkPatternAgreementInfo[] newArray(int size) {
        return new DarkPatternPopUp.DarkPatternAgreementInfo[size];
    }
}
