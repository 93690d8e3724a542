package com.ralromex.core.domain.home.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BackOfficePopUpCreator implements Parcelable.Creator<BackOfficePopUp> {
    @Override
    public final BackOfficePopUp createFromParcel(Parcel parcel) {
        // Field order here is the wire format: three values, a counted image list, a flag, then a
        // counted button list.
        parcel.getClass();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        String readString3 = parcel.readString();
        int readInt2 = parcel.readInt();
        // A count of zero gives an empty list. The loop uses != so a negative count would never
        // end.
        ArrayList arrayList = new ArrayList(readInt2);
        int i = 0;
        for (int i2 = 0; i2 != readInt2; i2++) {
            // Each image is read inline with its own creator, so image fields sit between the list
            // count and the next flag.
            arrayList.add(BackOfficePopUp.BackOfficePopUpImage.CREATOR.createFromParcel(parcel));
        }
        boolean z = parcel.readInt() != 0;
        // The button count is read only after the flag, and the counter from the image loop is
        // reused from zero.
        int readInt3 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt3);
        while (i != readInt3) {
            arrayList2.add(BackOfficePopUp.BackOfficePopUpButton.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new BackOfficePopUp(readString, readString2, readInt, readString3, arrayList, z, arrayList2);
    }

    @Override
    public final BackOfficePopUp[] newArray(int i) {
        return new BackOfficePopUp[i];
    }
}
