/*
 * Restores WebViewUrlType.ProfileWatchGrade from a Parcel by returning the shared
 * PROFILE_WATCH_GRADE constant instead of building a new object.
 */
package com.ralromex.core.domain.config.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebViewUrlProfileWatchGradeCreator implements Parcelable.Creator<WebViewUrlType.ProfileWatchGrade> {
    @Override
    public final WebViewUrlType.ProfileWatchGrade createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to step past it, so every stored value gives the same constant.
        parcel.readInt();
        return WebViewUrlType.ProfileWatchGrade.PROFILE_WATCH_GRADE;
    }

    @Override
    public final WebViewUrlType.ProfileWatchGrade[] newArray(int size) {
        return new WebViewUrlType.ProfileWatchGrade[size];
    }
}
