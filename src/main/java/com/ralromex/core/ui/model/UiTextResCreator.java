/*
 * Rebuilds UiText.Res values from a Parcel by reading an int resource ID and then a list of
 * argument strings.
 */
package com.ralromex.core.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UiTextResCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int must come before the string list in the parcel, because reads follow the order
        // in which the values were written.
        return new UiText.Res(parcel.readInt(), parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int size) {
        return new UiText.Res[size];
    }
}
