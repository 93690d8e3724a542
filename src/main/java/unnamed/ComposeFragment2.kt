/*
 * PlayerBottomSheetFragment whose view is a ComposeView built in onCreateView. Its content is a
 * ComposableLambdaImpl wrapping a DispatchingFunction2 that is given this fragment and the value
 * 27.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeFragment : PlayerBottomSheetFragment() {
    /**
     * lateinit, so any read before it is assigned throws.
     */
    lateinit var composeState: DeferredAction5

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View =
        ComposeView(requireContext(), null, 0).apply {
            setComposableContent(
                ComposableLambdaImpl(
                    -721020116,
                    DispatchingFunction2(this@ComposeFragment, 27),
                    true,
                ),
            )
        }
}
