/*
 * Shows compose content inside a fragment. onCreateView returns a ComposeView whose content calls
 * content(), which runs DispatchingFunction2 with this fragment and the constructor's kind.
 * onAttach fills screenStateProvider from MainActivity only while it is still null, so a provider
 * set before attach is kept.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** A fragment whose view is the compose content of DispatchingFunction2 [kind] over itself; the screen state comes from the main screen. */
abstract class DispatchedComposeFragment(private val kind: Int) : Fragment() {
    var screenStateProvider: ScreenStateProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host activity is not a MainActivity, the safe cast gives null and the provider
        // stays null.
        if (screenStateProvider == null) screenStateProvider = (activity as? MainActivity)?.screenStateProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { content(0, currentComposer) }
        }

    fun content(changed: Int, composer: Composer) {
        DispatchingFunction2(this, kind).invoke(composer, changed)
    }
}
