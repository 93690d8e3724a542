/*
 * Rebuilds a MediaTrack from a parcel. Fields 2 to 10 are read into locals by id, and field 10, a
 * JSON string, is then parsed into a JSONObject before all values go to the MediaTrack
 * constructor. Fields absent from the parcel stay null or zero.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzcl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String json = null;
        int end = SafeParcelReader.w(parcel);
        long longField2 = 0;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        ArrayList stringsField9 = null;
        int intField8 = 0;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, and a repeated id
            // overwrites the earlier value.
            switch ((char) header) {
                case 2:
                    longField2 = SafeParcelReader.t(header, parcel);
                    break;
                case 3:
                    intField3 = SafeParcelReader.r(header, parcel);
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
                    stringField7 = SafeParcelReader.g(header, parcel);
                    break;
                case 8:
                    intField8 = SafeParcelReader.r(header, parcel);
                    break;
                case 9:
                    stringsField9 = SafeParcelReader.i(header, parcel);
                    break;
                case 10:
                    // Kept as raw text here; parsing waits until the whole parcel has been read.
                    json = SafeParcelReader.g(header, parcel);
                    break;
                default:
                    SafeParcelReader.v(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        Pattern pattern = CastUtils.a;
        JSONObject jsonObject;
        // There are three outcomes: no field 10 gives null, text that JSONObject rejects also
        // gives null because the exception is caught, and valid text such as {"k":1} gives a
        // parsed object.
        if (json != null) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                jsonObject = null;
            }
        } else {
            jsonObject = null;
        }
        // Values follow field-id order 2 to 9, with the parsed object last in place of field 10.
        return new MediaTrack(longField2, intField3, stringField4, stringField5, stringField6, stringField7, intField8, stringsField9, jsonObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
