/*
 * Wraps the activity's default ViewModel factory as a function that reads the property anew on
 * each call.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory
{
    override fun invoke() = activity.defaultViewModelProviderFactory
}
