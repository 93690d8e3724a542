package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator built from a function that reads one object from a parcel. */
class ParcelCreatorFactory<T>(private val read: (Parcel) -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = read(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}
