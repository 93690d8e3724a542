/*
 * Rebuilds UiText.Raw values from a Parcel by reading a single string, and creates typed arrays of
 * them.
 */
package com.ralromex.core.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UiTextRawCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Calling getClass() throws NullPointerException on a null parcel before any read is
        // attempted.
        parcel.getClass();
        return new UiText.Raw(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new UiText.Raw[size];
    }
}
