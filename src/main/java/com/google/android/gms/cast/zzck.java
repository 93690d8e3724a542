/*
 * Rebuilds a MediaStatus from a parcel. It reads tagged fields one at a time until the parcel
 * position reaches end, then passes them to the MediaStatus constructor in field-id order. Each
 * field's local starts at null, zero or false, so a field id missing from the parcel reaches the
 * constructor at that starting value. The switch picks the reader by field id: t results go to
 * long locals, r to ints, o to doubles, m to booleans, g to the string, e to the long array, k to
 * the queue list, and f with the matching CREATOR to nested objects.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzck implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position the loop reads up to, and the same value is passed to l once the
        // loop finishes.
        int end = SafeParcelReader.w(parcel);
        MediaInfo mediaInfo = null;
        long[] longsField12 = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        MediaQueueData mediaQueueData = null;
        String stringField15 = null;
        ArrayList queueItems = null;
        long longField3 = 0;
        long longField8 = 0;
        long longField9 = 0;
        int intField4 = 0;
        int intField6 = 0;
        int intField7 = 0;
        double doubleField5 = 0.0d;
        double doubleField10 = 0.0d;
        int intField13 = 0;
        int intField14 = 0;
        int intField16 = 0;
        boolean flagField11 = false;
        boolean flagField18 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps only its low 16 bits, so those bits are the field
            // id. For example, a header whose low 16 bits equal 17 selects case 17 and reads the
            // queue items, whatever the upper bits hold. If an id appears twice, the later read
            // overwrites the earlier value.
            switch ((char) header) {
                case 2:
                    mediaInfo = (MediaInfo) SafeParcelReader.f(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    longField3 = SafeParcelReader.t(header, parcel);
                    break;
                case 4:
                    intField4 = SafeParcelReader.r(header, parcel);
                    break;
                case 5:
                    doubleField5 = SafeParcelReader.o(header, parcel);
                    break;
                case 6:
                    intField6 = SafeParcelReader.r(header, parcel);
                    break;
                case 7:
                    intField7 = SafeParcelReader.r(header, parcel);
                    break;
                case 8:
                    longField8 = SafeParcelReader.t(header, parcel);
                    break;
                case 9:
                    longField9 = SafeParcelReader.t(header, parcel);
                    break;
                case 10:
                    doubleField10 = SafeParcelReader.o(header, parcel);
                    break;
                case 11:
                    flagField11 = SafeParcelReader.m(header, parcel);
                    break;
                case 12:
                    longsField12 = SafeParcelReader.e(header, parcel);
                    break;
                case 13:
                    intField13 = SafeParcelReader.r(header, parcel);
                    break;
                case 14:
                    intField14 = SafeParcelReader.r(header, parcel);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.g(header, parcel);
                    break;
                case 16:
                    intField16 = SafeParcelReader.r(header, parcel);
                    break;
                case 17:
                    queueItems = SafeParcelReader.k(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    flagField18 = SafeParcelReader.m(header, parcel);
                    break;
                case 19:
                    adBreakStatus = (AdBreakStatus) SafeParcelReader.f(parcel, header, AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = (VideoInfo) SafeParcelReader.f(parcel, header, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = (MediaLiveSeekableRange) SafeParcelReader.f(parcel, header, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    mediaQueueData = (MediaQueueData) SafeParcelReader.f(parcel, header, MediaQueueData.CREATOR);
                    break;
                // Any id outside 2 to 22, including 1, lands here and is handed to v with the
                // header instead of being stored.
                default:
                    SafeParcelReader.v(header, parcel);
                    break;
            }
        }
        // Runs only after the loop stops, with the end value computed before the loop began.
        SafeParcelReader.l(end, parcel);
        // The twenty-one arguments follow ascending field-id order from 2 to 22, so adding a field
        // means inserting its local at the matching position.
        return new MediaStatus(mediaInfo, longField3, intField4, doubleField5, intField6, intField7, longField8, longField9, doubleField10, flagField11, longsField12, intField13, intField14, stringField15, intField16, queueItems, flagField18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a MediaStatus array of the requested size whose slots are all null, as Java
        // initialises object arrays.
        return new MediaStatus[size];
    }
}
