package net.cj.cjhv.gs.tving.common.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * Core stand-in for the legacy top-menu combo box. The given CNNormalComboBox.java stays out of
 * the build with the legacy CN screens and lacks these members; view.CNActivity.setNewImg and
 * view.hidden.CNActionMenuBarActivity call them.
 * Drop this file when the legacy screens join and give CNNormalComboBox.java the member.
 */
open class CNNormalComboBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    /** The "new" mark of the combo: shown while there are more events than the user has seen. */
    var isNewShown: Boolean = false
        private set

    /** The name of the screen that shows the combo's menu. */
    var activityName: String? = null

    fun setNewImgInCombo(eventTotalCount: Int, eventTotalCountSaved: Int) {
        isNewShown = eventTotalCount > eventTotalCountSaved
        // The activated state is what the combo's background selector shows the mark with.
        isActivated = isNewShown
    }
}
