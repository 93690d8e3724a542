/*
 * Parcel creator that rebuilds PopUpResult.ShowDarkPatternAgreementPopUp from one DarkPatternPopUp
 * parcelable and makes typed arrays of it.
 */
package com.ralromex.account.profile.reset.contract.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

public final class ShowDarkPatternAgreementPopUpCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Uses ShowDarkPatternAgreementPopUp's class loader to find DarkPatternPopUp; a parcelable
        // of another type fails at the cast.
        return new PopUpResult.ShowDarkPatternAgreementPopUp((DarkPatternPopUp) parcel.readParcelable(PopUpResult.ShowDarkPatternAgreementPopUp.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopUpResult.ShowDarkPatternAgreementPopUp[size];
    }
}
