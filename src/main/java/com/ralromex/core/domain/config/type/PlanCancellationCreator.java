/*
 * Rebuilds a PlanCancellation by reading an int and then two strings, passing them to the
 * constructor in that order, so the writer must use the same order.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlanCancellationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        return new WebViewUrlType.PlanCancellation(in.readInt(), in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.PlanCancellation[size];
    }
}
