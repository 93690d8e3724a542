/*
 * Rebuilds a CastDevice from a parcel by reading tagged fields 2 to 20 until end and passing them,
 * in field-id order, to the CastDevice constructor. Locals start at null, zero or false, so absent
 * fields reach the constructor at those values, with one exception: intField10 starts at -1. Field
 * 18 is a nested zzaa read with its CREATOR, field 8 is a WebImage list and field 15 a byte array.
 * Fields 19 and 20 use boxed types, so their absence shows as null.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzs implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] bytesField15 = null;
        int end = SafeParcelReader.w(parcel);
        boolean flagField17 = false;
        zzaa internalField18 = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        ArrayList webImages = null;
        String stringField6 = null;
        String stringField11 = null;
        String stringField12 = null;
        Integer integerField19 = null;
        String stringField14 = null;
        String stringField16 = null;
        Boolean booleanField20 = null;
        int intField13 = 0;
        int intField7 = 0;
        int intField9 = 0;
        // Unlike the other int fields, this one defaults to -1, so a parcel without field 10
        // yields -1 rather than 0; changing the default changes what such parcels produce.
        int intField10 = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field. For instance, a header whose low bits
            // are 15 stores the byte array, and a repeated id keeps only the last value read.
            switch ((char) header) {
                case 2:
                    stringField2 = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    intField7 = SafeParcelReader.r(header, parcel);
                    break;
                case 8:
                    webImages = SafeParcelReader.k(parcel, header, WebImage.CREATOR);
                    break;
                case 9:
                    intField9 = SafeParcelReader.r(header, parcel);
                    break;
                case 10:
                    intField10 = SafeParcelReader.r(header, parcel);
                    break;
                case 11:
                    stringField11 = SafeParcelReader.g(header, parcel);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.g(header, parcel);
                    break;
                case 13:
                    intField13 = SafeParcelReader.r(header, parcel);
                    break;
                case 14:
                    stringField14 = SafeParcelReader.g(header, parcel);
                    break;
                case 15:
                    bytesField15 = SafeParcelReader.c(header, parcel);
                    break;
                case 16:
                    stringField16 = SafeParcelReader.g(header, parcel);
                    break;
                case 17:
                    flagField17 = SafeParcelReader.m(header, parcel);
                    break;
                case 18:
                    internalField18 = (zzaa) SafeParcelReader.f(parcel, header, zzaa.CREATOR);
                    break;
                case 19:
                    // Stored as Integer, not int, so a missing field 19 stays null while a missing
                    // field 13 becomes 0.
                    integerField19 = SafeParcelReader.s(header, parcel);
                    break;
                case 20:
                    booleanField20 = SafeParcelReader.n(header, parcel);
                    break;
                // Ids below 2 or above 20 are passed to v and not stored.
                default:
                    SafeParcelReader.v(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The nineteen values are in ascending field-id order, so a new field must be slotted into
        // the matching position.
        return new CastDevice(stringField2, stringField3, stringField4, stringField5, stringField6, intField7, webImages, intField9, intField10, stringField11, stringField12, intField13, stringField14, bytesField15, stringField16, flagField17, internalField18, integerField19, booleanField20);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastDevice[size];
    }
}
