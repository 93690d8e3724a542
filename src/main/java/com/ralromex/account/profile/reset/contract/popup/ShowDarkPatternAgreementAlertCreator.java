/*
 * Parcel creator that rebuilds PopUpResult.ShowDarkPatternAgreementAlert from three values and
 * allocates typed arrays of it.
 */
package com.ralromex.account.profile.reset.contract.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

public final class ShowDarkPatternAgreementAlertCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads in a fixed order: a string, then a DarkPatternAgreementInfo parcelable, then
        // another string. This order must match the order the values were written.
        return new PopUpResult.ShowDarkPatternAgreementAlert(parcel.readString(), (DarkPatternPopUp.DarkPatternAgreementInfo) parcel.readParcelable(PopUpResult.ShowDarkPatternAgreementAlert.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopUpResult.ShowDarkPatternAgreementAlert[size];
    }
}
