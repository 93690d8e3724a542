/*
 * Rebuilds a SessionState from a parcel that holds a MediaLoadRequestData at field 2 and a JSON
 * string at field 3. The string is parsed into a JSONObject only after the loop ends.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzdp implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        MediaLoadRequestData mediaLoadRequestData = null;
        String json = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Field 2 reads the nested object, any id other than 2 or 3 goes to v, and only id 3
            // reaches the final else branch.
            if (fieldId == 2) {
                mediaLoadRequestData = (MediaLoadRequestData) SafeParcelReader.f(parcel, header, MediaLoadRequestData.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.v(header, parcel);
            } else {
                json = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        Pattern pattern = CastUtils.a;
        JSONObject jsonObject = null;
        // With no field 3 the object stays null, while valid text such as {"a":1} is parsed into
        // it.
        if (json != null) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                // Malformed JSON is treated as absent.
            }
        }
        return new SessionState(mediaLoadRequestData, jsonObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
