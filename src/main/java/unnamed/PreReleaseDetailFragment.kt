/*
 * Builds the detail page with its content code in the arguments. onCreate creates the navigator,
 * the view model comes from a fragment-scoped viewModels delegate, and the view is an empty
 * FrameLayout with a generated id.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** A content's pre-release detail page: its clips, loaded by [PreReleaseViewModel]. */
class PreReleaseDetailFragment : Fragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: PreReleaseNavigator
    private val logger = PreReleaseEventLogger("PreReleaseDetailFragment")
    /**
     * The property holds the Lazy itself, so callers read viewModel.value, which creates the model
     * on first access.
     */
    val viewModel: Lazy<PreReleaseViewModel> = viewModels()

    fun eventLogger(): PreReleaseEventLogger = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = PreReleaseNavigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    companion object {
        const val ARG_CONTENT_CODE = "ARG_CONTENT_CODE"

        /**
         * Putting contentCode in the arguments Bundle lets it outlive the fragment manager
         * recreating the fragment.
         */
        fun newInstance(contentCode: String) = PreReleaseDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONTENT_CODE, contentCode) }
        }
    }
}
