package unnamed

import android.view.View
import android.view.ViewGroup

/** How far a view is shifted against its anchor while a transition runs. */
interface ViewTranslationProvider {
    fun getTranslationOffset(view: View, anchorView: ViewGroup): Float
}
