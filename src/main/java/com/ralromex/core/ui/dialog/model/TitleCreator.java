/*
 * Rebuilds a TdsDialogData.Title from a Parcel: a string, then an int read as a boolean.
 */
package com.ralromex.core.ui.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TitleCreator implements Parcelable.Creator<TdsDialogData.Title> {
    @Override
    public final TdsDialogData.Title createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any nonzero int is true; here the flag comes after the string, which is the reverse of
        // the CheckBoxState layout.
        return new TdsDialogData.Title(parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public final TdsDialogData.Title[] newArray(int size) {
        return new TdsDialogData.Title[size];
    }
}
