/*
 * Parcel creator that rebuilds PopUpResult.DarkPatternPopUpError from its one string, which may
 * come back null, and allocates typed arrays of it.
 */
package com.ralromex.account.profile.reset.contract.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class DarkPatternPopUpErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PopUpResult.DarkPatternPopUpError(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopUpResult.DarkPatternPopUpError[size];
    }
}
