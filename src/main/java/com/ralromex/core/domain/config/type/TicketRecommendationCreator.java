/*
 * Rebuilds a TicketRecommendation by reading a flag int, then a string, then an int.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class TicketRecommendationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        // Any nonzero value reads as true, so both 1 and -1 give true.
        boolean isRecur = in.readInt() != 0;
        String contentsId = in.readString();
        int productType = in.readInt();
        // The constructor takes the values in the reverse of the read order.
        return new WebViewUrlType.TicketRecommendation(productType, contentsId, isRecur);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.TicketRecommendation[size];
    }
}
