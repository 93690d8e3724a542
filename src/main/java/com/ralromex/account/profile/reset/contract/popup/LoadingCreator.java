/*
 * Parcel creator for PopUpResult.Loading that always yields its single instance.
 */
package com.ralromex.account.profile.reset.contract.popup;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoadingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Consumes one int without using it, so reading stays aligned, then returns the shared
        // INSTANCE.
        parcel.readInt();
        return PopUpResult.Loading.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PopUpResult.Loading[size];
    }
}
