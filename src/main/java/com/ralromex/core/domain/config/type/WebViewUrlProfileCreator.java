/*
 * Restores WebViewUrlType.Profile from a Parcel by returning its single PROFILE constant.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebViewUrlProfileCreator implements Parcelable.Creator<WebViewUrlType.Profile> {
    @Override
    public final WebViewUrlType.Profile createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int so the read position moves past it; its value never changes the result.
        parcel.readInt();
        return WebViewUrlType.Profile.PROFILE;
    }

    @Override
    public final WebViewUrlType.Profile[] newArray(int size) {
        return new WebViewUrlType.Profile[size];
    }
}
