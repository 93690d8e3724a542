// The roles that AppLogging's kinds play, each with the member that AppLogging implements.
package unnamed

import androidx.fragment.app.FragmentActivity

/** Copies a range of bytes out of an array. */
interface ByteRangeSource {
    fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray
}

/** Told when an activity that hosts image requests is ready. */
interface FragmentMap {
    fun onActivityReady(activity: FragmentActivity)
}

/** Told when its owner resets. */
interface LifecycleHook {
    fun onReset()
}

/** Told when the item at a position changes (not the onReady/onEvent shape, ReadyEventListener). */
interface ItemChangeListener {
    fun onItemChanged(position: Int, item: Any?)
}

/** The slot that AppLogging's companion shares. */
interface SharedSlot
