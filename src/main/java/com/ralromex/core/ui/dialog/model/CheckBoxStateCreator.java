/*
 * Rebuilds a TdsDialogData.CheckBoxState from a Parcel: an int read as a boolean, then a string.
 */
package com.ralromex.core.ui.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckBoxStateCreator implements Parcelable.Creator<TdsDialogData.CheckBoxState> {
    @Override
    public final TdsDialogData.CheckBoxState createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Only 0 gives false, and every other int gives true.
        return new TdsDialogData.CheckBoxState(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final TdsDialogData.CheckBoxState[] newArray(int size) {
        return new TdsDialogData.CheckBoxState[size];
    }
}
