/*
 * Restores the shared AccountCashHistory instance from a parcel, throwing on a null parcel and
 * reading one int only to move past it.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountCashHistoryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        in.readInt();
        return WebViewUrlType.AccountCashHistory.ACCOUNT_CASH_HISTORY;
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebViewUrlType.AccountCashHistory[size];
    }
}
