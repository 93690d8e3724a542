/*
 * Rebuilds a BackOfficePopUp.BackOfficePopUpImage from a Parcel by reading a string and then two
 * ints.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackOfficePopUpImageCreator implements Parcelable.Creator<BackOfficePopUp.BackOfficePopUpImage> {
    @Override
    public final BackOfficePopUp.BackOfficePopUpImage createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The ints go to the constructor in read order, so swapping the reads would swap its
        // second and third arguments.
        return new BackOfficePopUp.BackOfficePopUpImage(parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final BackOfficePopUp.BackOfficePopUpImage[] newArray(int size) {
        return new BackOfficePopUp.BackOfficePopUpImage[size];
    }
}
