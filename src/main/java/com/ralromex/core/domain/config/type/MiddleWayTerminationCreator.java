/*
 * Restores the shared MiddleWayTermination instance from a parcel, throwing on a null parcel and
 * reading one int only to move past it.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class MiddleWayTerminationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        in.readInt();
        return WebViewUrlType.MiddleWayTermination.MIDDLE_WAY_TERMINATION;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.MiddleWayTermination[size];
    }
}
