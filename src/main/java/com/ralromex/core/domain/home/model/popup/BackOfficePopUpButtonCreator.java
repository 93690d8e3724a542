/*
 * Rebuilds a BackOfficePopUp.BackOfficePopUpButton from a Parcel by reading a string, an int and a
 * string, in that order.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackOfficePopUpButtonCreator implements Parcelable.Creator<BackOfficePopUp.BackOfficePopUpButton> {
    @Override
    public final BackOfficePopUp.BackOfficePopUpButton createFromParcel(Parcel parcel) {
        // Calling getClass makes a null parcel fail at once with NullPointerException, before any
        // field is read.
        parcel.getClass();
        return new BackOfficePopUp.BackOfficePopUpButton(parcel.readString(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final BackOfficePopUp.BackOfficePopUpButton[] newArray(int size) {
        return new BackOfficePopUp.BackOfficePopUpButton[size];
    }
}
