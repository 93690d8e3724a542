/*
 * Restores the shared FindPasswordForCJONEAccount instance from a parcel, throwing on a null
 * parcel and reading one int only to move past it.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class FindPasswordForCJONEAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        in.readInt();
        return WebViewUrlType.FindPasswordForCJONEAccount.FIND_PASSWORD_FOR_CJONE_ACCOUNT;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.FindPasswordForCJONEAccount[size];
    }
}
