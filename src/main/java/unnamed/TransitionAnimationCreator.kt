package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ralromex.core.ui.model.TransitionAnimation

/** Reads a TransitionAnimation back: for enter then exit, a presence flag and the transition's name. */
class TransitionAnimationCreator(private val kind: Int) : Parcelable.Creator<TransitionAnimation> {
    override fun createFromParcel(source: Parcel): TransitionAnimation {
        fun read() = if (source.readInt() == 0) null else ScreenTransition.valueOf(source.readString()!!)
        return TransitionAnimation(read(), read())
    }

    override fun newArray(size: Int): Array<TransitionAnimation?> = arrayOfNulls(size)
}
