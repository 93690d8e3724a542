/*
 * Rebuilds an SnsAuthority from two strings read in sequence and passed to the constructor in that
 * same order; a null parcel throws at getClass.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnsAuthorityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        return new WebViewUrlType.SnsAuthority(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.SnsAuthority[size];
    }
}
