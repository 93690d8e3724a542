/*
 * One Parcelable creator serves six saved-state types chosen by kind: 0 SnapshotStateList, 1
 * AbsSavedState, 2 ExtendableSavedState, 3 Fragment$SavedState, 4 ParcelableSparseArray, and any
 * other value SnapshotStateSet. createFromParcel and newArray switch on the same kind, so each
 * instance stands for exactly one type. The one-argument createFromParcel follows the two-argument
 * one with a null loader; the list and set readers then substitute their own class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment$SavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class ParcelCreator2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    /**
     * Expects an int count followed by that many values, so the writer must use the same layout.
     */
    public static SnapshotStateList readSnapshotStateList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelCreator2.class.getClassLoader();
        }

        int size = parcel.readInt();
        // A zero count returns an empty list without creating a builder.
        if (size == 0) {
            return new SnapshotStateList<>();
        }
        // Elements are collected into an immutable vector first, and the state list is then
        // created from it in one step.
        VectorBuilder builder = ImmutableVector.EMPTY.builder();

        for (int i = 0; i < size; ++i) {
            builder.add(parcel.readValue(loader));
        }

        return new SnapshotStateList<>(builder.build());
    }

    public static SnapshotStateSet readSnapshotStateSet(Parcel parcel, ClassLoader loader) {
        SnapshotStateSet set = new SnapshotStateSet<>();
        if (loader == null) {
            loader = SnapshotStateSet.class.getClassLoader();
        }

        // A zero or negative count reads nothing and returns the empty set.
        int size = parcel.readInt();

        for (int i = 0; i < size; ++i) {
            set.add(parcel.readValue(loader));
        }

        return set;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
        case 0:
            return readSnapshotStateList(parcel, loader);
        case 1:
            // Only a null super state is accepted, and it yields the shared empty state; a
            // non-null one is passed to CoroutineErrors.fail.
            Object parcelable = parcel.readParcelable(loader);
            AbsSavedState state;
            if (parcelable == null) {
                state = AbsSavedState.EMPTY_STATE;
            } else {
                CoroutineErrors.fail("superState must be null");
                state = null;
            }

            return state;
        case 2:
            return new ExtendableSavedState(parcel, loader);
        case 3:
            return new Fragment$SavedState(parcel, loader);
        case 4:
            return new ParcelableSparseArray(parcel, loader);
        default:
            return readSnapshotStateSet(parcel, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array element types follow the same kind mapping as createFromParcel.
        switch(this.kind) {
        case 0:
            return new SnapshotStateList[size];
        case 1:
            return new AbsSavedState[size];
        case 2:
            return new ExtendableSavedState[size];
        case 3:
            return new Fragment$SavedState[size];
        case 4:
            return new ParcelableSparseArray[size];
        default:
            return new SnapshotStateSet[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int kind = this.kind;
        AbsSavedState state = null;

        switch (kind) {
        case 0:
            return readSnapshotStateList(source, null);
        case 1:
            // Reads with a null class loader here, unlike the list and set readers, which
            // substitute their own.
            Object parcelable = source.readParcelable(null);
            if (parcelable == null) {
                state = AbsSavedState.EMPTY_STATE;
            } else {
                CoroutineErrors.fail("superState must be null");
            }

            return state;
        case 2:
            return new ExtendableSavedState(source, (ClassLoader)null);
        case 3:
            return new Fragment$SavedState(source, (ClassLoader)null);
        case 4:
            return new ParcelableSparseArray(source, (ClassLoader)null);
        default:
            return readSnapshotStateSet(source, null);
        }
    }
}
