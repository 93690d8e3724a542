/*
 * Rebuilds a DarkPatternPopUp from a Parcel: an enum constant name, a string, then a nested
 * DarkPatternAgreementInfo read by its CREATOR.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DarkPatternPopUpType;

public final class DarkPatternPopUpCreator implements Parcelable.Creator<DarkPatternPopUp> {
    @Override
    public final DarkPatternPopUp createFromParcel(Parcel parcel) {
        parcel.getClass();
        // DarkPatternPopUpType.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for a null one.
        return new DarkPatternPopUp(DarkPatternPopUpType.valueOf(parcel.readString()), parcel.readString(), DarkPatternPopUp.DarkPatternAgreementInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final DarkPatternPopUp[] newArray(int size) {
        return new DarkPatternPopUp[size];
    }
}
