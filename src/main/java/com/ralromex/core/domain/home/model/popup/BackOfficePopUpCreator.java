/*
 * Rebuilds a BackOfficePopUp from a Parcel in one fixed sequence: code, link URL, disabled day,
 * disabled text, a counted image list, a close-button flag and a counted button list. Each list
 * entry is read by its nested type's CREATOR, so each must consume exactly its own fields for the
 * later reads to line up.
 */
package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BackOfficePopUpCreator implements Parcelable.Creator<BackOfficePopUp> {
    @Override
    public final BackOfficePopUp createFromParcel(Parcel parcel) {
        parcel.getClass();
        String code = parcel.readString();
        String linkUrl = parcel.readString();
        int disabledDay = parcel.readInt();
        String disabledText = parcel.readString();
        int imageCount = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and
        // zero gives an empty list.
        ArrayList images = new ArrayList(imageCount);
        int i = 0;
        // With imageCount 2, two image records are read before the close-button flag.
        for (int i2 = 0; i2 != imageCount; i2++) {
            images.add(BackOfficePopUp.BackOfficePopUpImage.CREATOR.createFromParcel(parcel));
        }
        boolean isCloseButton = parcel.readInt() != 0;
        int buttonCount = parcel.readInt();
        ArrayList buttons = new ArrayList(buttonCount);
        // i is still 0 here, because the image loop used i2.
        while (i != buttonCount) {
            buttons.add(BackOfficePopUp.BackOfficePopUpButton.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new BackOfficePopUp(code, linkUrl, disabledDay, disabledText, images, isCloseButton, buttons);
    }

    @Override
    public final BackOfficePopUp[] newArray(int size) {
        return new BackOfficePopUp[size];
    }
}
