/*
 * Builds an AdBreakInfo from a Parcel by reading tagged fields up to a bound position. Each field
 * starts with an int header, and the low 16 bits of that header pick which local receives the
 * value that the matching SafeParcelReader call reads. Ids 2 to 8 are kept and any other id goes
 * to v. Fields missing from the parcel keep false, null or 0. After the loop, l is given the
 * bound, and the seven locals go to the constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzb implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The loop below runs while the data position is below this value, so it marks where this
        // object's fields stop.
        int end = SafeParcelReader.w(parcel);
        boolean booleanField8 = false;
        boolean booleanField7 = false;
        boolean booleanField5 = false;
        String stringField3 = null;
        String[] stringsField6 = null;
        long longField2 = 0L;
        long longField4 = 0L;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char)header)
            {
                default:
                    // Headers whose id is outside 2 to 8 end up here, and their value is not
                    // stored in any local.
                    SafeParcelReader.v(header, parcel);
                    break;
                case '\002':
                    longField2 = SafeParcelReader.t(header, parcel);
                    break;
                case '\003':
                    stringField3 = SafeParcelReader.g(header, parcel);
                    break;
                case '\004':
                    longField4 = SafeParcelReader.t(header, parcel);
                    break;
                case '\005':
                    booleanField5 = SafeParcelReader.m(header, parcel);
                    break;
                case '\006':
                    stringsField6 = SafeParcelReader.h(header, parcel);
                    break;
                case '\007':
                    booleanField7 = SafeParcelReader.m(header, parcel);
                    break;
                // '\b' is the char 8, so this case handles field id 8.
                case '\b':
                    booleanField8 = SafeParcelReader.m(header, parcel);
            }

        }
        SafeParcelReader.l(end, parcel);
        return new AdBreakInfo(longField2, stringField3, longField4, booleanField5, stringsField6, booleanField7, booleanField8);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AdBreakInfo[size];
    }
}
