/*
 * Collects the provider's shared flow into a ViewCollector bound to the activity and view.
 * repeatCollectViews passes that collection to repeatOnViewLifecycle with the STARTED state.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity

internal class ViewCollectJob(
    private val source: WindowInsetsStateProvider,
    private val activity: AppCompatActivity,
    private val view: View,
) {

    suspend fun collectViews() {
        source.sharedFlow.flow.collect(ViewCollector(activity, view, 1))
        ConverterDispatcher.throwIndexError()
    }

    suspend fun repeatCollectViews() {
        UtilHelper.repeatOnViewLifecycle(activity, LifecycleState.STARTED) {
            collectViews()
        }
    }
}
