/*
 * Rebuilds an ApplicationMetadata from a parcel by reading tagged fields until end and passing
 * them to its constructor. Field 4, a WebImage list, is consumed but discarded, so the constructor
 * receives ten values, for ids 2, 3 and 5 to 12. Fields 10 and 11 use boxed Boolean locals, so an
 * absent flag stays null rather than becoming false.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzd implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        String stringField2 = null;
        String stringField3 = null;
        ArrayList stringsField5 = null;
        String stringField6 = null;
        Uri uri = null;
        String stringField8 = null;
        String stringField9 = null;
        Boolean booleanField10 = null;
        Boolean booleanField11 = null;
        int intField12 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, and a later duplicate id replaces the
            // earlier value.
            switch ((char) header) {
                case 2:
                    stringField2 = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    // The images are read past but not kept.
                    SafeParcelReader.k(parcel, header, WebImage.CREATOR);
                    break;
                case 5:
                    stringsField5 = SafeParcelReader.i(header, parcel);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    uri = (Uri) SafeParcelReader.f(parcel, header, Uri.CREATOR);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.g(header, parcel);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.g(header, parcel);
                    break;
                case 10:
                    booleanField10 = SafeParcelReader.n(header, parcel);
                    break;
                case 11:
                    booleanField11 = SafeParcelReader.n(header, parcel);
                    break;
                case 12:
                    intField12 = SafeParcelReader.r(header, parcel);
                    break;
                // Ids that are not listed, such as 1 or 13, go to v with the header and are not
                // stored.
                default:
                    SafeParcelReader.v(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // Argument order tracks the field ids, skipping 4; intField12 is 0 when field 12 is
        // absent.
        return new ApplicationMetadata(stringField2, stringField3, stringsField5, stringField6, uri, stringField8, stringField9, booleanField10, booleanField11, intField12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an ApplicationMetadata array of the given size with every slot null.
        return new ApplicationMetadata[size];
    }
}
