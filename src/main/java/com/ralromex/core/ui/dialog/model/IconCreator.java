/*
 * Rebuilds a TdsDialogData.Icon from a Parcel as a string followed by an int.
 */
package com.ralromex.core.ui.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class IconCreator implements Parcelable.Creator<TdsDialogData.Icon> {
    @Override
    public final TdsDialogData.Icon createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads must keep this order, because the same parcel continues with the next record right
        // after this one.
        return new TdsDialogData.Icon(parcel.readString(), parcel.readInt());
    }

    @Override
    public final TdsDialogData.Icon[] newArray(int size) {
        return new TdsDialogData.Icon[size];
    }
}
