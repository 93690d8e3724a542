/*
 * Rebuilds a DeviceRegistration from a parcel by passing one read string to its constructor; a
 * null parcel throws at the getClass call.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceRegistrationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        return new WebViewUrlType.DeviceRegistration(in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.DeviceRegistration[size];
    }
}
