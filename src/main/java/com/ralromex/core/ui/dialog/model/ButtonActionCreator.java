/*
 * Rebuilds a TdsDialogData.ButtonAction from a Parcel that holds one nested Parcelable, cast to
 * UiText.
 */
package com.ralromex.core.ui.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralromex.core.ui.model.UiText;

public final class ButtonActionCreator implements Parcelable.Creator<TdsDialogData.ButtonAction> {
    @Override
    public final TdsDialogData.ButtonAction createFromParcel(Parcel parcel) {
        parcel.getClass();
        // ButtonAction's class loader resolves the stored Parcelable class, and a stored object
        // that is not a UiText fails the cast with ClassCastException.
        Object readParcelable = parcel.readParcelable(TdsDialogData.ButtonAction.class.getClassLoader());
        // The second constructor argument is always null after unparceling.
        return new TdsDialogData.ButtonAction((UiText) readParcelable, null);
    }

    @Override
    public final TdsDialogData.ButtonAction[] newArray(int size) {
        return new TdsDialogData.ButtonAction[size];
    }
}
