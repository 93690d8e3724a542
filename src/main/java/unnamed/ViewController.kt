package unnamed

import android.view.View

// names UiHelpers and ComposeHelpers read that nothing in the tree declared.

/**
 * A controller bound to a view. ViewDelegate (Java) implements it as a marker; UiHelpers.rememberViewController
 * builds one for the composition's view through [invoke].
 */
interface ViewController {
    companion object {
        @JvmStatic
        operator fun invoke(view: View): ViewController = ViewBoundController(view)
    }
}
