/*
 * Function object that returns the activity's ViewModelStore, read from the activity at each call.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore
{
    override fun invoke() = activity.viewModelStore
}
