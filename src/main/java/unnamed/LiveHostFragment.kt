package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** The live host fragment: its view model and the window insets its layout pads itself by. */
open class LiveHostFragment : Fragment() {
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    fun requireViewModel(): ViewModel = ViewModelProvider(this)[LiveHostViewModel::class.java]
}
