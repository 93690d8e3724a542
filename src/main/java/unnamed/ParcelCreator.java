/*
 * Rebuilds one of eighteen parcelable types from a Parcel, chosen by a fixed integer given at
 * construction, so one Parcelable.Creator class serves many types. createFromParcel reads fields
 * either by hand, in the exact order each type's writer put them, or by handing the parcel to that
 * type's own CREATOR. newArray returns a typed array for the same kind. Both switches share one
 * kind-to-type mapping and must change together. Any value outside 0 to 16 falls through to the TV
 * QR login parameters branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseBooleanArray;

import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.session.legacy.MediaMetadataCompat;

import coil.memory.MemoryCache;

import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.ralromex.core.account.domain.model.TvQrLoginParams;
import com.ralromex.core.domain.analytics.model.EntryEventProperty;
import com.ralromex.core.domain.authgate.model.AuthGateAction;
import com.ralromex.core.domain.home.model.LabelVo;
import com.ralromex.core.domain.home.model.v3.sports.SportsClipForPlay;
import com.ralromex.core_domain.sports.entity.SportsMediaSummary;
import com.ralromex.onboarding.presenter.type.AccountType;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the type this creator reads and allocates; it is final and set only in the
     * constructor, so it never changes for an instance.
     */
    public final int kind;

    public ParcelCreator(int number) {
        this.kind = number;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch must consume exactly the fields the matching writer emitted, in the same
        // order; reading one field too few or too many shifts every later read in the parcel.
        switch (kind) {
            case 0:
                // The nested value's class is resolved through this class's loader, then wrapped
                // in a fresh observable holder.
                Parcelable parcelableValue = parcel.readParcelable(ParcelCreator.class.getClassLoader());
                ObservableParcelable observableParcelable = new ObservableParcelable();
                observableParcelable.set(parcelableValue);
                return observableParcelable;
            case 1:
                // Forces a NullPointerException on a null parcel before any read is attempted.
                parcel.getClass();
                // Enum.valueOf throws IllegalArgumentException if the name read matches no
                // constant, and NullPointerException if the string read is null.
                return AccountType.valueOf(parcel.readString());
            case 2:
                parcel.getClass();
                String actionName = parcel.readString();
                // Layout: action name, entry count, that many key/value string pairs, then a
                // presence int for the optional entry property; a negative count makes the
                // LinkedHashMap constructor throw before the loop runs.
                int entryCount = parcel.readInt();
                Map actionExtras = new LinkedHashMap(entryCount);
                int entryIndex = 0;

                // Counting up to the exact count reads each pair once, so a count of 2 reads four
                // strings; a duplicate key keeps the later value at its first insertion position.
                while (entryIndex != entryCount) {
                    entryIndex = entryIndex + 1;
                    actionExtras.put(parcel.readString(), parcel.readString());
                }

                EntryEventProperty entryProperty = null;
                // Zero means the property was written as absent and it stays null; any non-zero
                // value means its fields follow, parsed by EntryEventProperty's own creator.
                int hasEntryProperty = parcel.readInt();
                if (hasEntryProperty != 0) {
                    entryProperty = EntryEventProperty.CREATOR.createFromParcel(parcel);
                }

                return new AuthGateAction(actionName, actionExtras, entryProperty);
            case 3:
                // The badge state's own parcel reader (material BadgeState.State(Parcel): alpha,
                // colours, text appearance, content descriptions, offsets, visibility, locale).
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            case 4:
                // The single long is the date point, rebuilt through the library's factory rather
                // than a constructor.
                long point = parcel.readLong();
                return DateValidatorPointBackward.before(point);
            case 5:
                parcel.getClass();
                // Java evaluates arguments left to right, so the five strings are read in
                // constructor-argument order and the first string read becomes the first argument.
                return new EntryEventProperty(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 6:
                parcel.getClass();
                // Booleans travel as ints, and any non-zero value reads as true.
                boolean flag1 = parcel.readInt() != 0;
                boolean flag2 = parcel.readInt() != 0;
                boolean flag3 = parcel.readInt() != 0;
                boolean flag4 = parcel.readInt() != 0;
                boolean flag5 = parcel.readInt() != 0;
                boolean flag6 = parcel.readInt() != 0;
                boolean flag7 = parcel.readInt() != 0;
                boolean flag8 = parcel.readInt() != 0;
                boolean flag9 = parcel.readInt() != 0;
                boolean flag10 = parcel.readInt() != 0;
                boolean flag11 = parcel.readInt() != 0;
                boolean flag12 = parcel.readInt() != 0;
                boolean flag13 = parcel.readInt() != 0;
                boolean flag14 = parcel.readInt() != 0;
                boolean flag15 = parcel.readInt() != 0;
                boolean flag16 = parcel.readInt() != 0;
                boolean flag17 = parcel.readInt() != 0;
                boolean flag18 = parcel.readInt() != 0;
                boolean flag19 = parcel.readInt() != 0;
                boolean flag20 = parcel.readInt() != 0;
                boolean flag21 = parcel.readInt() != 0;
                boolean flag22 = parcel.readInt() != 0;
                // Twenty-two flags precede this string and five more follow the optional Boolean,
                // giving 29 constructor arguments in total.
                String labelText = parcel.readString();
                Boolean optionalFlag = null;

                // nullable Boolean: a presence marker followed by the value
                if (parcel.readInt() != 0) {
                    optionalFlag = parcel.readInt() != 0;
                }

                boolean flag23 = parcel.readInt() != 0;
                boolean flag24 = parcel.readInt() != 0;
                boolean flag25 = parcel.readInt() != 0;
                boolean flag26 = parcel.readInt() != 0;
                boolean flag27 = parcel.readInt() != 0;

                return new LabelVo(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20, flag21, flag22, labelText, optionalFlag, flag23, flag24, flag25, flag26, flag27);
            case 7:
                // Delegates entirely to the library's creator, so the format is whatever
                // MediaMetadataCompat wrote.
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 8:
                String cacheKey = parcel.readString();
                // Unlike the other branches, the key and every extra key and value are
                // null-checked, so a null string for any of them fails here with
                // NullPointerException.
                cacheKey.getClass();
                int extraCount = parcel.readInt();
                Map cacheExtras = new LinkedHashMap(extraCount);
                int extraIndex = 0;

                // A count of zero skips the loop and builds an empty extras map.
                while (extraIndex < extraCount) {
                    extraIndex = extraIndex + 1;
                    String extraKey = parcel.readString();
                    extraKey.getClass();
                    String extraValue = parcel.readString();
                    extraValue.getClass();
                    cacheExtras.put(extraKey, extraValue);
                }

                return new MemoryCache.Key(cacheKey, cacheExtras);
            case 9:
                // The int is narrowed to its low 16 bits, so 65 becomes 'A' and 65601 (65536 + 65)
                // also becomes 'A'.
                char charValue = (char) parcel.readInt();
                ObservableChar observableChar = new ObservableChar();
                observableChar.set(charValue);
                return observableChar;
            case 10:
                long longValue = parcel.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.set(longValue);
                return observableLong;
            case 11:
                // Layout: size, then an int array of keys and a boolean array of values; both
                // arrays are preallocated to that size and filled in place, so the written arrays
                // must have that length.
                int arraySize = parcel.readInt();
                SparseBooleanArray sparseArray = new ParcelableSparseBooleanArray(arraySize);
                int[] keys = new int[arraySize];
                boolean[] values = new boolean[arraySize];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                int position = 0;

                // Key i is paired with value i; a repeated key keeps the last value put.
                while (position < arraySize) {
                    int nextPosition = position + 1;
                    sparseArray.put(keys[position], values[position]);
                    position = nextPosition;
                }

                return sparseArray;
            case 12:
                // Delegates to the library's creator, which owns the playback-state layout.
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 13:
                // The range selector's own reader (material RangeDateSelector: the selected start
                // and end as nullable Longs).
                return RangeDateSelector.CREATOR.createFromParcel(parcel);
            case 14:
                // The whole requirement set travels as one int of flags passed straight to the
                // constructor.
                int requirementFlags = parcel.readInt();
                return new Requirements(requirementFlags);
            case 15:
                parcel.getClass();
                // Five strings, then two int-encoded flags, in the order the SportsClipForPlay
                // constructor takes them.
                String clipText1 = parcel.readString();
                String clipText2 = parcel.readString();
                String clipText3 = parcel.readString();
                String clipText4 = parcel.readString();
                String clipText5 = parcel.readString();
                boolean clipFlag1 = parcel.readInt() != 0;
                boolean clipFlag2 = parcel.readInt() != 0;
                return new SportsClipForPlay(clipText1, clipText2, clipText3, clipText4, clipText5, clipFlag1, clipFlag2);
            case 16:
                parcel.getClass();
                // Three strings, then two int-encoded flags, matching the SportsMediaSummary
                // constructor order.
                String summaryText1 = parcel.readString();
                String summaryText2 = parcel.readString();
                String summaryText3 = parcel.readString();
                boolean summaryFlag1 = parcel.readInt() != 0;
                boolean summaryFlag2 = parcel.readInt() != 0;
                return new SportsMediaSummary(summaryText1, summaryText2, summaryText3, summaryFlag1, summaryFlag2);
            // Every kind not matched above, including negatives and values over 16, lands here and
            // reads ten strings.
            default:
                parcel.getClass();
                String loginValue1 = parcel.readString();
                String loginValue2 = parcel.readString();
                String loginValue3 = parcel.readString();
                String loginValue4 = parcel.readString();
                String loginValue5 = parcel.readString();
                String loginValue6 = parcel.readString();
                String loginValue7 = parcel.readString();
                String loginValue8 = parcel.readString();
                String loginValue9 = parcel.readString();
                String loginValue10 = parcel.readString();
                return new TvQrLoginParams(loginValue1, loginValue2, loginValue3, loginValue4, loginValue5, loginValue6, loginValue7, loginValue8, loginValue9, loginValue10);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int number) {
        // Returns a new array of the type createFromParcel yields for this kind, with every slot
        // null; the default again covers all unmatched kinds.
        switch (kind) {
            case 0:
                return new ObservableParcelable[number];
            case 1:
                return new AccountType[number];
            case 2:
                return new AuthGateAction[number];
            case 3:
                return new BadgeState.State[number];
            case 4:
                return new DateValidatorPointBackward[number];
            case 5:
                return new EntryEventProperty[number];
            case 6:
                return new LabelVo[number];
            case 7:
                return new MediaMetadataCompat[number];
            case 8:
                return new MemoryCache.Key[number];
            case 9:
                return new ObservableChar[number];
            case 10:
                return new ObservableLong[number];
            case 11:
                // Uses the concrete subclass that kind 11 creates, so the elements
                // createFromParcel returns fit the array.
                return new ParcelableSparseBooleanArray[number];
            case 12:
                return new PlaybackStateCompat[number];
            case 13:
                return new RangeDateSelector[number];
            case 14:
                return new Requirements[number];
            case 15:
                return new SportsClipForPlay[number];
            case 16:
                return new SportsMediaSummary[number];
            default:
                return new TvQrLoginParams[number];
        }
    }
}
