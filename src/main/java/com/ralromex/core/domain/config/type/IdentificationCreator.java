/*
 * Rebuilds an Identification from two strings read in order; the first must name an
 * IdentificationType constant, since valueOf throws on a null or unknown name.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IdentificationType;

public final class IdentificationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        return new WebViewUrlType.Identification(IdentificationType.valueOf(in.readString()), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.Identification[size];
    }
}
