/*
 * Applies each Dp value collected from a flow as the bottom margin of the cast mini controller
 * inside the activity's root ConstraintLayout; if that view is absent, the value is dropped.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class MiniControllerMarginCollector(
    private val activity: MainActivity
) : kotlinx.coroutines.flow.FlowCollector<androidx.compose.ui.unit.Dp> {
    override suspend fun emit(value: androidx.compose.ui.unit.Dp) {
        val rootLayout: ConstraintLayout = activity.binding.root as ConstraintLayout

        val miniController : View? = rootLayout.findViewById(R.id.cast_mini_controller)
        miniController?.let { controller ->

            val layoutParams: ConstraintLayout.LayoutParams = controller.layoutParams as ConstraintLayout.LayoutParams

            // Converts dp to whole pixels using the screen density. For example, 56 dp at density
            // 2.75 becomes 154 px.
            layoutParams.bottomMargin = (value.value * activity.resources.displayMetrics.density).roundToInt()
            // Assigning the params back is what makes the view take the new margin and lay itself
            // out again.
            controller.layoutParams = layoutParams
        }
    }
}
