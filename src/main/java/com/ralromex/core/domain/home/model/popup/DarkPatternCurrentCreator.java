/*
 * Rebuilds a DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent from a Parcel as a
 * string followed by an int.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class DarkPatternCurrentCreator implements Parcelable.Creator<DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent> {
    @Override
    public final DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int goes straight into the constructor with no range check, so every stored value is
        // accepted.
        return new DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent(parcel.readString(), parcel.readInt());
    }

    @Override
    public final DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent[] newArray(int size) {
        return new DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent[size];
    }
}
