/*
 * Restores the shared PlanSubscription instance from a parcel, throwing on a null parcel and
 * reading one int only to skip it.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlanSubscriptionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        in.readInt();
        return WebViewUrlType.PlanSubscription.PLAN_SUBSCRIPTION;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.PlanSubscription[size];
    }
}
