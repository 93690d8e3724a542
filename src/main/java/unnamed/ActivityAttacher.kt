package unnamed

import androidx.fragment.app.FragmentActivity

/** A screen that attaches its window to the insets provider. */
interface ActivityAttacher {
    fun attach(fragmentActivity: FragmentActivity?, windowInsetsStateProvider: WindowInsetsStateProvider)
}
