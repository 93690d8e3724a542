/*
 * Rebuilds a ProvisioningMenu.TopGnbMenu from a Parcel with the same field order as the live top
 * menu reader.
 */
package com.ralromex.core.domain.intro.model.provision;

import android.os.Parcel;
import android.os.Parcelable;

public final class TopGnbMenuCreator implements Parcelable.Creator<ProvisioningMenu.TopGnbMenu> {
    @Override
    public final ProvisioningMenu.TopGnbMenu createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The last int decides presence: 0 leaves the URI type null, and any other value reads a
        // TopMenuUriType next.
        return new ProvisioningMenu.TopGnbMenu(parcel.readString(), parcel.readString(), MenuType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : TopMenuUriType.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final ProvisioningMenu.TopGnbMenu[] newArray(int size) {
        return new ProvisioningMenu.TopGnbMenu[size];
    }
}
