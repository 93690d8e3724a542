/*
 * Defers the store lookup to invoke time, so constructing this object does not touch the
 * activity's viewModelStore property.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 액티비티의 ViewModelStore 를 돌려준다.
 */
internal class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore
{
    override fun invoke() = activity.viewModelStore
}
