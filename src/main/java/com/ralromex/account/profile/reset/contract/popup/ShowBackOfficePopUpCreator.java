/*
 * Parcel creator that rebuilds PopUpResult.ShowBackOfficePopUp from one BackOfficePopUp parcelable
 * and allocates typed arrays of it.
 */
package com.ralromex.account.profile.reset.contract.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralromex.core.domain.home.model.popup.BackOfficePopUp;

public final class ShowBackOfficePopUpCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes ShowBackOfficePopUp's class loader so readParcelable can resolve BackOfficePopUp;
        // if null was written, null is wrapped.
        return new PopUpResult.ShowBackOfficePopUp((BackOfficePopUp) parcel.readParcelable(PopUpResult.ShowBackOfficePopUp.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopUpResult.ShowBackOfficePopUp[size];
    }
}
