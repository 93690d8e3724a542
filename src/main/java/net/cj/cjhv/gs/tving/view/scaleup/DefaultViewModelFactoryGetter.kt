/*
 * Supplies the activity's default ViewModelProvider.Factory as a function, reading it afresh on
 * every call.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
