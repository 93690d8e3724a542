package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeHostFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's whole view is a single ComposeView; content is supplied through the
        // dispatcher lambda.
        val view = ComposeView(requireContext(), null, 0);
        val contentLambda = ComposeLambdaDispatcher(this, 10);
        val content = ComposableLambdaImpl(1738938864, contentLambda, true);
        view.setComposableContent(content);
        return view;
    }
}
