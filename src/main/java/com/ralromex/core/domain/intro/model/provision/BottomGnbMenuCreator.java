/*
 * Rebuilds a ProvisioningMenu.BottomGnbMenu from a Parcel: two strings, a MenuType, three strings
 * and an optional tooltip.
 */
package com.ralromex.core.domain.intro.model.provision;

import android.os.Parcel;
import android.os.Parcelable;

public final class BottomGnbMenuCreator implements Parcelable.Creator<ProvisioningMenu.BottomGnbMenu> {
    @Override
    public final ProvisioningMenu.BottomGnbMenu createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A zero int before the tooltip yields null and reads nothing further; any other value
        // means a BottomMenuTooltipInfo record follows.
        return new ProvisioningMenu.BottomGnbMenu(parcel.readString(), parcel.readString(), MenuType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : BottomMenuTooltipInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final ProvisioningMenu.BottomGnbMenu[] newArray(int size) {
        return new ProvisioningMenu.BottomGnbMenu[size];
    }
}
