/*
 * Shows Compose content inside a fragment and reports back to whoever opened it. onCreateView
 * returns a ComposeView whose content is a composable lambda built with this fragment. selectItem
 * sends a code to the parent fragment manager's result listeners, and close pops the parent back
 * stack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeHostFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext(), null, 0);
        val contentLambda = ComposeLambdaDispatcher(this, 10);
        val content = ComposableLambdaImpl(1738938864, contentLambda, true);
        view.setComposableContent(content);
        return view;
    }

    /** Hands the picked item's code to the screen that opened this one (EventDispatchReference 4). */
    fun selectItem(code: String) {
        // Listeners registered for REQUEST_KEY_SELECT_ITEM read the picked code from the KEY_CODE
        // entry.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_SELECT_ITEM, Bundle().apply { putString(KEY_CODE, code) })
    }

    /** Closes this screen. */
    fun close() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val REQUEST_KEY_SELECT_ITEM = "request_key_compose_host_select_item"
        const val KEY_CODE = "code"
    }
}
