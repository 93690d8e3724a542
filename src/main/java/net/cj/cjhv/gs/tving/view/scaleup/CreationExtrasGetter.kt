package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when present, otherwise the activity's default creation extras. */
class CreationExtrasGetter(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A null function or one that returns extras decides the path; the activity default is used
     * only when the function is null.
     */
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
