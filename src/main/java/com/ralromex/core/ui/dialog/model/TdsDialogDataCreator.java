/*
 * Rebuilds a TdsDialogData from a Parcel in a fixed order: icon, title, two strings, an optional
 * checkbox state, an anchor name, a required primary button, an optional secondary button and an
 * orientation name. Nested records are read through their types' CREATORs.
 */
package com.ralromex.core.ui.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AnchorPosition;
import unnamed.ButtonOrientation;

public final class TdsDialogDataCreator implements Parcelable.Creator<TdsDialogData> {
    @Override
    public final TdsDialogData createFromParcel(Parcel parcel) {
        parcel.getClass();
        TdsDialogData.Icon createFromParcel = TdsDialogData.Icon.CREATOR.createFromParcel(parcel);
        TdsDialogData.Title createFromParcel2 = TdsDialogData.Title.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // A zero flag leaves the checkbox state null; a nonzero flag means a CheckBoxState record
        // follows.
        TdsDialogData.CheckBoxState createFromParcel3 = parcel.readInt() == 0 ? null : TdsDialogData.CheckBoxState.CREATOR.createFromParcel(parcel);
        AnchorPosition valueOf = AnchorPosition.valueOf(parcel.readString());
        Parcelable.Creator creator = TdsDialogData.ButtonAction.CREATOR;
        // Arguments run left to right, so the first button is read, then the second button's flag,
        // then the orientation name, and valueOf throws IllegalArgumentException on an unknown
        // name.
        return new TdsDialogData(createFromParcel, createFromParcel2, readString, readString2, createFromParcel3, valueOf, (TdsDialogData.ButtonAction) creator.createFromParcel(parcel), parcel.readInt() != 0 ? (TdsDialogData.ButtonAction) creator.createFromParcel(parcel) : null, ButtonOrientation.valueOf(parcel.readString()));
    }

    @Override
    public final TdsDialogData[] newArray(int size) {
        return new TdsDialogData[size];
    }
}
