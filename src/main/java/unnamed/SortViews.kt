package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// The composables and holders that more of SwitchLambda5's restart kinds re-invoke, in the
// calling form of the compiled code: an explicit Composer and change flags.

/** The sort order picker's label (SwitchLambda5 kind 3). */
object SortViews {
    /** Shows the name of the current [order] in [modifier]. */
    @JvmStatic
    fun sortOrder(order: SortOrder, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(order.name, modifier)
        }
        composableLambdaInstance(-1873044301, true, body).invoke(composer, changed)
    }
}
