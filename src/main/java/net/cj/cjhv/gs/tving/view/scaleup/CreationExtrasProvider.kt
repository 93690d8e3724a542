/*
 * Lazily yields CreationExtras from the optional provider, falling back to the activity's defaults
 * when the provider is missing or returns null.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val provider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras
{
    override fun invoke() = provider?.invoke() ?: activity.defaultViewModelCreationExtras
}
