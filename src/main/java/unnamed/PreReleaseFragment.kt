/*
 * Builds the list page with a navigator made in onCreate and an empty FrameLayout view.
 * onContentSelected replaces the container holding this fragment's view with the detail page and
 * adds that change to the back stack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The pre-release list page: a picked content opens its detail page ([PreReleaseDetailFragment]). */
class PreReleaseFragment : Fragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: PreReleaseNavigator
    private val logger = PreReleaseEventLogger("PreReleaseFragment")

    fun eventLogger(): PreReleaseEventLogger = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = PreReleaseNavigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    /** Shows [contentCode]'s detail page over this one; back returns here. */
    fun onContentSelected(contentCode: String) {
        // The container is the parent ViewGroup's id. With no view yet, or a parent that is not a
        // ViewGroup, the selection opens nothing.
        val container = (view?.parent as? ViewGroup)?.id ?: return
        // addToBackStack(null) makes back undo the replace and show this page again.
        parentFragmentManager.beginTransaction()
            .replace(container, PreReleaseDetailFragment.newInstance(contentCode))
            .addToBackStack(null)
            .commit()
    }
}
