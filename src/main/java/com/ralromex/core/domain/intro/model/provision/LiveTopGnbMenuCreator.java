/*
 * Rebuilds a ProvisioningMenu.LiveTopGnbMenu from a Parcel: two strings, a MenuType, a string and
 * an optional TopMenuUriType.
 */
package com.ralromex.core.domain.intro.model.provision;

import android.os.Parcel;
import android.os.Parcelable;

public final class LiveTopGnbMenuCreator implements Parcelable.Creator<ProvisioningMenu.LiveTopGnbMenu> {
    @Override
    public final ProvisioningMenu.LiveTopGnbMenu createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A zero flag gives a null URI type and reads nothing more; a nonzero flag reads a
        // TopMenuUriType record.
        return new ProvisioningMenu.LiveTopGnbMenu(parcel.readString(), parcel.readString(), MenuType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : TopMenuUriType.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final ProvisioningMenu.LiveTopGnbMenu[] newArray(int size) {
        return new ProvisioningMenu.LiveTopGnbMenu[size];
    }
}
