package unnamed

import android.view.View

/** The sports status bar's back button: the same back handling as the system back. */
class BackButtonListener(val fragment: PlayerDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.handleBack(false)
}
