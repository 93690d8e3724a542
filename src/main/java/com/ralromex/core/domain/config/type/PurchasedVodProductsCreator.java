/*
 * Rebuilds a WebViewUrlType.PurchasedVodProducts from a Parcel for the Android Parcelable
 * framework.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class PurchasedVodProductsCreator implements Parcelable.Creator<WebViewUrlType.PurchasedVodProducts> {
    @Override
    public final WebViewUrlType.PurchasedVodProducts createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reads the int first and treats any nonzero value as true, then reads the string, which
        // is the order these fields sit in the parcel.
        return new WebViewUrlType.PurchasedVodProducts(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final WebViewUrlType.PurchasedVodProducts[] newArray(int i) {
        return new WebViewUrlType.PurchasedVodProducts[i];
    }
}
